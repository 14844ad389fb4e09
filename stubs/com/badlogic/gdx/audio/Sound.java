// Stand-in for libGDX's Sound, for the text host: playing prints its name.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.backends.text.TextHost;

public class Sound {
	final String name;

	public Sound(String name) { this.name = name; }

	public void play() { TextHost.out.println("sound " + name); }
}
