package ze.gamegdx.ui.button;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** A button on a region with a label centred on it. */
public class MenuButton extends Button {

	public Label label;

	public MenuButton(m region, String text, BitmapFont font) {
		super(new com.badlogic.gdx.f.a.c.k(region));
		label = new Label(text, font);
		b(label);
		label.a(m() / 2, n() / 2, 1);
	}
}
