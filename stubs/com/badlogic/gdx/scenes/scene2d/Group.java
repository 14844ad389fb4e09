// Stand-in for libGDX's Group (shrunk twin f.a.e), for the text host.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.f.a.e {
	public Group() {}
}
