package ze.core.graphics.particles;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.f;

import java.util.HashMap;

/** One named particle effect; registers itself by name and spawns effect actors. */
public class ParticleSource {

	static final HashMap<String, ParticleSource> sources = new HashMap<String, ParticleSource>();

	public ParticleSource(String effectName, String atlasName, int initialCapacity, int max) {
		sources.put(effectName, this);
	}

	public static ParticleSource get(String effectName) {
		return sources.get(effectName);
	}

	public ParticleActor spawn(e parent, float x, float y) {
		ParticleActor actor = new ParticleActor(new f());
		parent.b(actor);
		actor.a(x, y);
		return actor;
	}
}
