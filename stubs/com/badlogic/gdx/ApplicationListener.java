// Stand-in for libGDX's ApplicationListener, for the text host.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void render();
}
