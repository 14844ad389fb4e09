package ze.core.scene.actions;

import com.badlogic.gdx.f.a.b_2;

/** An action that calls its callback every frame with the delta and its actor, until it returns true. */
public class Actions extends com.badlogic.gdx.f.a.a_2 {

	public interface ActionCallback {
		boolean run(float delta, b_2 target);
	}

	final ActionCallback callback;

	Actions(ActionCallback callback) {
		this.callback = callback;
	}

	public static Actions callback(ActionCallback callback) {
		return new Actions(callback);
	}

	@Override
	public boolean a(float delta) {
		return callback.run(delta, getActor());
	}
}
