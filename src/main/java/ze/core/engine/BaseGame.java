package ze.core.engine;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import ze.core.screen.BaseScreen;
import ze.core.screen.Display;

/** The game's frame loop: acts the display, then updates the current screen. */
public abstract class BaseGame extends ApplicationAdapter {

	BaseScreen screen;

	public void setScreen(BaseScreen screen) {
		this.screen = screen;
		screen.create();
		screen.show();
	}

	@Override
	public void render() {
		Display.render(Gdx.graphics.getDeltaTime());
		if (Gdx.input.isKeyJustPressed(Input.Keys.BACK)) screen.onBack();
		screen.update();
	}
}
