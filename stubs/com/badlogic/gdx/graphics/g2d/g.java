// Stand-in for libGDX's ParticleEmitter (shrunk name g), for the text host: draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class g {
	public void a(a_2<j> s) {} // setSprites
}
