// Stand-in for libGDX's TextureRegionDrawable (shrunk name k), for the text host.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.graphics.g2d.m;

public class k {
	final m region;

	public k(m r) { region = r; }

	public m getRegion() { return region; }
}
