// Stand-in for libGDX's Interpolation (shrunk name d), for the text host: simple curves with apply(0)=0, apply(1)=1.
package com.badlogic.gdx.math;

public abstract class d {
	public static final d P = new d() { public float apply(float a) { return a * a * (3 - 2 * a); } };
	public static final d E = new d() { public float apply(float a) { return a * a; } };
	public static final d G = new d() { public float apply(float a) { return 1 - (1 - a) * (1 - a); } };
	public static final d O = new d() { public float apply(float a) { return a * a * a * (a * (a * 6 - 15) + 10); } };

	public abstract float apply(float a);
}
