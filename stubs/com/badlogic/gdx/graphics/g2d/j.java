// Stand-in for libGDX's Sprite (shrunk name j), for the text host: keeps its region.
package com.badlogic.gdx.graphics.g2d;

public class j {
	final m region;

	public j(m r) { region = r; }
}
