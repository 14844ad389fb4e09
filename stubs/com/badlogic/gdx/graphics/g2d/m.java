// Stand-in for libGDX's TextureRegion (shrunk name m), for the text host: a size only.
package com.badlogic.gdx.graphics.g2d;

public class m {
	final int w, h;

	public m(int w, int h) {
		this.w = w;
		this.h = h;
	}

	public int n() { return w; } // getRegionWidth

	public int o() { return h; } // getRegionHeight
}
