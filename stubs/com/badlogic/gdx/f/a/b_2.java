// Stand-in for libGDX's Actor (shrunk name b_2), for the text host; the members live in the readable Actor.
package com.badlogic.gdx.f.a;

public class b_2 extends com.badlogic.gdx.scenes.scene2d.Actor {
	public b_2() {}
}
