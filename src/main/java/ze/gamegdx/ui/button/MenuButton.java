/*
 * Builds a button drawn from one texture region and centres a text label on it through Labels.
 */
package ze.gamegdx.ui.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import ze.gamegdx.ui.widget.Labels;

/** A button on a region with a label centred on it. */
public class MenuButton extends Button {

	public Label label;

	public MenuButton(TextureRegion region, String text, BitmapFont font) {
		super(new TextureRegionDrawable(region));
		label = Labels.createLabel(text, font);
		addActor(label);
		// The button has already taken its region's size, so this point is its middle, and
		// Align.center puts the label's own centre there rather than its corner.
		label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
	}
}
