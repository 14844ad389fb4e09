package ze.gamegdx.ui.widget;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ze.gamegdx.ClickHandler;
import ze.gamegdx.ui.button.MenuButton;

/** Builds the game's labels and buttons. */
public class Labels {

	public static Label createLabel(String text, BitmapFont font) {
		return new Label(text, font);
	}

	/** An image button that gives press feedback. */
	public static Button createButton(m region) {
		Button button = new Button(new com.badlogic.gdx.f.a.c.k(region));
		makeClickable(button);
		return button;
	}

	/** A button on region with text centred on it. */
	public static MenuButton createTextButton(m region, String text, BitmapFont font) {
		MenuButton button = new MenuButton(region, text, font);
		makeClickable(button);
		return button;
	}

	/** Makes a group take taps, with a short press feedback that scales it around its centre. */
	public static void makeClickable(final e group) {
		group.a(com.badlogic.gdx.f.a.i.enabled);
		group.c(1);
		group.a(new ClickHandler() {
			@Override
			public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
				super.b(event, x, y);
				group.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(.9f, .9f, .05f),
						com.badlogic.gdx.f.a.a.a.c(1f, 1f, .05f)));
			}
		});
	}
}
