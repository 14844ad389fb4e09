// Stand-in for libGDX's ParticleEmitter (shrunk name g), for the text host: keeps its sprites.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class g {
	a_2<j> sprites;

	public void a(a_2<j> s) { sprites = s; } // setSprites
}
