package ze.gamegdx.ui.widget;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.b.d;

import ze.core.graphics.Backdrop;
import ze.core.screen.Display;

public class UiUtils {

	/** Covers the display, centred at the origin. */
	public static void fillScreen(d image) {
		image.c(Display.getWidth(), Display.getHeight());
		image.a(0, 0, 1);
	}

	/** Multiplies the actor's width and height by factor. */
	public static void scale(b_2 actor, float factor) {
		actor.c(actor.m() * factor, actor.n() * factor);
	}

	/** Sizes the image to fraction of the display's width, keeping its aspect ratio. */
	public static void scaleToScreen(d image, float fraction) {
		float width = Display.getWidth() * fraction;
		image.c(width, width * image.n() / image.m());
	}

	public static void changeText(com.badlogic.gdx.f.a.b.e label, String text, float scale) {
		label.a((CharSequence) text);
		label.i(scale);
	}

	public static Backdrop createBackdrop() {
		return new Backdrop();
	}
}
