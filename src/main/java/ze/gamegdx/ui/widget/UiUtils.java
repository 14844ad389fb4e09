package ze.gamegdx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import ze.core.graphics.Backdrop;
import ze.core.screen.Display;

public class UiUtils {

	/** Covers the display, centred at the origin. */
	public static void fillScreen(Image image) {
		image.setSize(Display.getWidth(), Display.getHeight());
		image.setPosition(0, 0, Align.center);
	}

	/** Multiplies the actor's width and height by factor. */
	public static void scale(Actor actor, float factor) {
		actor.setSize(actor.getWidth() * factor, actor.getHeight() * factor);
	}

	/** Sizes the image to fraction of the display's width, keeping its aspect ratio. */
	public static void scaleToScreen(Image image, float fraction) {
		float width = Display.getWidth() * fraction;
		image.setSize(width, width * image.getHeight() / image.getWidth());
	}

	public static void changeText(Label label, String text, float scale) {
		label.setText(text);
		label.setScale(scale);
	}

	public static Backdrop createBackdrop() {
		return new Backdrop();
	}
}
