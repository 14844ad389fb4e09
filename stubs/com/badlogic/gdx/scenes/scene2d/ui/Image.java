// Stand-in for libGDX's Image (shrunk twin f.a.b.d), for the text host.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.m;

public class Image extends com.badlogic.gdx.f.a.b.d {
	public Image(m r) { super(r); }
}
