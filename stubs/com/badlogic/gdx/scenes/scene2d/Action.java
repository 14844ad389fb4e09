// Stand-in for libGDX's Action (shrunk twin f.a.a_2), for the text host: act(float) is a(float).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.f.a.a_2;

public abstract class Action extends a_2 {
	public abstract boolean act(float delta);

	@Override
	public boolean a(float delta) { return act(delta); }
}
