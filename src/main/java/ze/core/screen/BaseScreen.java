package ze.core.screen;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A screen handed to BaseGame.setScreen, and a Group so a screen can also stand in a layer.
 * create runs once, show when it is shown, update every frame, onBack on the back key.
 */
public class BaseScreen extends Group {

	public void create() {
	}

	public void show() {
	}

	public void update() {
	}

	public void onBack() {
	}
}
