package ze.gamegdx;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/** The game's fonts, filled once when the menu is built. */
public class Fonts {

	public static BitmapFont mainFont, button, label, text;

	public Fonts() {
		mainFont = new BitmapFont();
		button = new BitmapFont();
		label = new BitmapFont();
		text = new BitmapFont();
	}
}
