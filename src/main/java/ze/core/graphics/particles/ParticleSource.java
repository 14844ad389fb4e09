/*
 * Keeps named particle sources in a static map and spawns effect actors from them. A source
 * registers itself when it is constructed, and get looks it up by name.
 */
package ze.core.graphics.particles;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import java.util.HashMap;

/** One named particle effect; registers itself by name and spawns effect actors. */
public class ParticleSource {

	static final HashMap<String, ParticleSource> sources = new HashMap<String, ParticleSource>();

	public ParticleSource(String effectName, String atlasName, int initialCapacity, int max) {
		// A later source with the same name replaces the earlier one in the map.
		sources.put(effectName, this);
	}

	public static ParticleSource get(String effectName) {
		return sources.get(effectName);
	}

	public ParticleActor spawn(Group parent, float x, float y) {
		ParticleActor actor = new ParticleActor(new ParticleEffect());
		parent.addActor(actor);
		actor.setPosition(x, y);
		return actor;
	}
}
