package ze.core.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An action that calls its callback every frame with the delta and its actor, until it returns true. */
public class Actions extends Action {

	public interface ActionCallback {
		boolean run(float delta, Actor target);
	}

	final ActionCallback callback;

	Actions(ActionCallback callback) {
		this.callback = callback;
	}

	public static Actions callback(ActionCallback callback) {
		return new Actions(callback);
	}

	@Override
	public boolean act(float delta) {
		return callback.run(delta, getActor());
	}
}
