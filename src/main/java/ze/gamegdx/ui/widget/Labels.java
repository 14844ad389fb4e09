package ze.gamegdx.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import ze.gamegdx.ClickHandler;
import ze.gamegdx.ui.button.MenuButton;

/** Builds the game's labels and buttons. */
public class Labels {

	public static Label createLabel(String text, BitmapFont font) {
		return new Label(text, new Label.LabelStyle(font, Color.WHITE));
	}

	/** An image button that gives press feedback. */
	public static Button createButton(TextureRegion region) {
		Button button = new Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(region));
		makeClickable(button);
		return button;
	}

	/** A button on region with text centred on it. */
	public static MenuButton createTextButton(TextureRegion region, String text, BitmapFont font) {
		MenuButton button = new MenuButton(region, text, font);
		makeClickable(button);
		return button;
	}

	/** Makes a group take taps, with a short press feedback that scales it around its centre. */
	public static void makeClickable(final Group group) {
		group.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
		group.setOrigin(Align.center);
		group.addListener(new ClickHandler() {
			@Override
			public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				group.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(.9f, .9f, .05f),
						com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo(1f, 1f, .05f)));
			}
		});
	}
}
