// Stand-in for libGDX's BitmapFont, for the text host: labels use fixed metrics (20 per char, 40 per line).
package com.badlogic.gdx.graphics.g2d;

public class BitmapFont {}
