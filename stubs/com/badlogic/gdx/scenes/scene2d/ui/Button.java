// Stand-in for libGDX's Button (shrunk twin f.a.b.a), for the text host.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.f.a.c.k;

public class Button extends com.badlogic.gdx.f.a.b.a {
	public Button(k x) { super(x); }
}
