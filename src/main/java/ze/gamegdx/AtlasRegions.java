package ze.gamegdx;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AtlasRegions {

	public interface DelayedAction {
		void run();
	}

	public static TextureRegion find(l atlas, String name) {
		return atlas.a(name);
	}

	/** Runs the action after secs of game time, on host's actions, so it dies with host. */
	public static void schedule(DelayedAction action, float secs, b_2 host) {
		host.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.d(secs),
				com.badlogic.gdx.f.a.a.a.a(action::run)));
	}
}
