package ze.gamegdx.ui.button;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/** Shows one of two images; its owner flips the state and calls setOn. */
public class ToggleButton extends Image {

	final TextureRegion on, off;

	public ToggleButton(TextureRegion on, TextureRegion off, boolean state) {
		super(state ? on : off);
		this.on = on;
		this.off = off;
	}

	public void setOn(boolean state) {
		setDrawable(new TextureRegionDrawable(state ? on : off));
	}
}
