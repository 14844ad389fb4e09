// Stand-in for libGDX's Vector2 (shrunk name k), for the text host: d = x, e = y.
package com.badlogic.gdx.math;

public class k {
	public static final k c = new k(0, 0); // Zero
	public float d, e;

	public k(float x, float y) {
		d = x;
		e = y;
	}

	public float c(k v) { return (float) Math.hypot(v.d - d, v.e - e); } // dst
}
