// Stand-in for libGDX's Actions (shrunk twin f.a.a.a), for the text host: the factories called by readable name.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions extends com.badlogic.gdx.f.a.a.a {
	public static Action a(float al) { return e(al, 0); } // alpha, instant

	public static Action a(float x, float y) { return b(x, y, 0f); } // moveBy, instant

	public static Action b(float x, float y) { return c(x, y, 0f); } // scaleTo, instant

	public static Action c(float x, float y, float t, d in) { return tw(SCALE, x, y, 0, t, in); } // scaleTo
}
