// Stand-in for libGDX's Align, for the text host.
package com.badlogic.gdx.utils;

public class Align {
	public static final int center = 1, top = 2, bottom = 4, left = 8, right = 16, topLeft = 10, topRight = 18, bottomLeft = 12;
}
