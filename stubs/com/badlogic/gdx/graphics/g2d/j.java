// Stand-in for libGDX's Sprite (shrunk name j), for the text host: draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class j {
	public j(m r) {}
}
