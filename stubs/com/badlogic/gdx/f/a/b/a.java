// Stand-in for libGDX's Button (shrunk name a), for the text host: an image button, sized to its drawable's region.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.c.k;

public class a extends g {
	final k dr;

	public a(k x) {
		dr = x;
		c(x.getRegion().n(), x.getRegion().o());
	}

	public k getDrawable() { return dr; }
}
