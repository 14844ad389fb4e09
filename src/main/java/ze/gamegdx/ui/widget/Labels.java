package ze.gamegdx.ui.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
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
		Button button = new Button(new TextureRegionDrawable(region));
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
		group.setTouchable(Touchable.enabled);
		group.setOrigin(Align.center);
		group.addListener(new ClickHandler() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				group.addAction(Actions.sequence(Actions.scaleTo(.9f, .9f, .05f),
						Actions.scaleTo(1f, 1f, .05f)));
			}
		});
	}
}
