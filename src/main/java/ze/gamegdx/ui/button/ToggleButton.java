package ze.gamegdx.ui.button;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** Shows one of two images; its owner flips the state and calls setOn. */
public class ToggleButton extends Image {

	final m on, off;

	public ToggleButton(m on, m off, boolean state) {
		super(state ? on : off);
		this.on = on;
		this.off = off;
	}

	public void setOn(boolean state) {
		a(new com.badlogic.gdx.f.a.c.k(state ? on : off));
	}
}
