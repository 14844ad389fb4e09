package ze.core.engine;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.f_2;

import ze.core.screen.BaseScreen;
import ze.core.screen.Display;

/** The game's frame loop: acts the display, then updates the current screen. */
public abstract class BaseGame implements ApplicationListener {

	/** libGDX's key code for the back key. */
	static final int BACK = 4;

	BaseScreen screen;

	public void setScreen(BaseScreen screen) {
		this.screen = screen;
		screen.create();
		screen.show();
	}

	@Override
	public void render() {
		Display.render(f_2.b.f());
		if (f_2.d.c(BACK)) screen.onBack();
		screen.update();
	}
}
