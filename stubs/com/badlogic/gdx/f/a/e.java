// Stand-in for libGDX's Group (shrunk name e), for the text host: children in order.
package com.badlogic.gdx.f.a;

public class e extends b_2 {
	public e() {}

	public void b(b_2 x) { addKid(x); } // addActor

	public void C() { clearKids(); } // clearChildren

	public void G() { clearKids(); } // clear

	public com.badlogic.gdx.utils.a_2<b_2> D() { // getChildren, in order
		com.badlogic.gdx.utils.a_2<b_2> r = new com.badlogic.gdx.utils.a_2<>();
		for (b_2 x : kids) r.a(x);
		return r;
	}

	public void e(boolean v) {} // setTransform
}
