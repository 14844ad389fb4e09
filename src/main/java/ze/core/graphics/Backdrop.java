package ze.core.graphics;

import ze.core.screen.Display;

/** A full-screen dim, centred on its parent's origin, that takes the touches under a popup. */
public class Backdrop extends com.badlogic.gdx.f.a.b_2 {

	public Backdrop() {
		c(Display.getWidth(), Display.getHeight());
		a(0, 0, 1);
		b(0, 0, 0, .6f);
	}
}
