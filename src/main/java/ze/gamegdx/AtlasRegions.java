package ze.gamegdx;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class AtlasRegions {

	public interface DelayedAction {
		void run();
	}

	public static TextureRegion find(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}

	/** Runs the action after secs of game time, on host's actions, so it dies with host. */
	public static void schedule(DelayedAction action, float secs, Actor host) {
		host.addAction(Actions.sequence(Actions.delay(secs),
				Actions.run(action::run)));
	}
}
