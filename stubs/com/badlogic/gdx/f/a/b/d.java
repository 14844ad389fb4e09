// Stand-in for libGDX's Image (shrunk name d), for the text host: keeps its drawable, draws nothing.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.k;
import com.badlogic.gdx.graphics.g2d.m;

public class d extends b_2 {
	k dr;

	public d(m r) {
		dr = new k(r);
		c(r.n(), r.o());
	}

	public void a(k x) { dr = x; } // setDrawable, no resize

	public k getDrawable() { return dr; }
}
