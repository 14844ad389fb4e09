// Stand-in for libGDX's Color (shrunk name b), for the text host: L is alpha.
package com.badlogic.gdx.graphics;

public class b {
	public static final b s = new b(1, 1, 1, 1), z = new b(1, 1, 0, 1), c = new b(1, .5f, 0, 1), v = new b(0, 1, 0, 1);
	public float r, g, bl, L;

	public b() { this(1, 1, 1, 1); }

	public b(float r, float g, float bl, float a) {
		this.r = r;
		this.g = g;
		this.bl = bl;
		L = a;
	}
}
