// Stand-in for libGDX's ClickListener (shrunk name d), for the text host: b(event, x, y) is clicked.
package com.badlogic.gdx.f.a.c;

import com.badlogic.gdx.f.a.f;

public class d {
	public void b(f event, float x, float y) {}
}
