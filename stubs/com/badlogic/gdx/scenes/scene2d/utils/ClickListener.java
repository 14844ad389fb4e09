// Stand-in for libGDX's ClickListener (shrunk twin f.a.c.d), for the text host: b(...) hands on to clicked(...).
package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends com.badlogic.gdx.f.a.c.d {
	@Override
	public void b(f event, float x, float y) { clicked((InputEvent) event, x, y); }

	public void clicked(InputEvent event, float x, float y) {}
}
