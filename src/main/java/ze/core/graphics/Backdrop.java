package ze.core.graphics;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

import ze.core.screen.Display;

/** A full-screen dim, centred on its parent's origin, that takes the touches under a popup. */
public class Backdrop extends Actor {

	public Backdrop() {
		setSize(Display.getWidth(), Display.getHeight());
		setPosition(0, 0, Align.center);
		setColor(0, 0, 0, .6f);
	}
}
