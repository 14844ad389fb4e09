// Stand-in for libGDX's MathUtils (shrunk name e), for the text host.
package com.badlogic.gdx.math;

import java.util.Random;

public class e {
	static final Random R = new Random();

	public static int a(int lo, int hi) { return lo + R.nextInt(hi - lo + 1); } // random, inclusive
}
