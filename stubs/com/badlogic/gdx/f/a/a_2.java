// Stand-in for libGDX's Action (shrunk name a_2), for the text host: a(float) acts, true when finished.
package com.badlogic.gdx.f.a;

public abstract class a_2 {
	b_2 actor;

	public a_2() {}

	public abstract boolean a(float delta);

	public b_2 getActor() { return actor; }

	public void setActor(b_2 x) { actor = x; }

	/** Makes the action run again from its start (when it is added anew). */
	public void restart() {}
}
