// Stand-in for libGDX's Batch (shrunk name a), for the text host: draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class a {}
