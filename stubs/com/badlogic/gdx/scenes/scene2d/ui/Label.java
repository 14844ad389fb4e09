// Stand-in for libGDX's Label (shrunk twin f.a.b.e), for the text host.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class Label extends com.badlogic.gdx.f.a.b.e {
	public Label(CharSequence t, BitmapFont font) { super(t, font); }
}
