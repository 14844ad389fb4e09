// Stand-in for libGDX's TextureRegion (shrunk twin m), for the text host.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion extends m {
	public TextureRegion(int w, int h) { super(w, h); }
}
