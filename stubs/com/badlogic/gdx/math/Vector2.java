// Stand-in for libGDX's Vector2 (shrunk twin k), for the text host.
package com.badlogic.gdx.math;

public class Vector2 extends k {
	public Vector2(float x, float y) { super(x, y); }
}
