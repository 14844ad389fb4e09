package ze.core.graphics.particles;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.graphics.g2d.l;

import java.util.HashMap;

import ze.core.display.AssetLoader;

/** One named particle effect with its atlas; registers itself by name and spawns effect actors. */
public class ParticleSource {

	static final HashMap<String, ParticleSource> sources = new HashMap<String, ParticleSource>();

	final l atlas;

	public ParticleSource(String effectName, String atlasName, int initialCapacity, int max) {
		atlas = AssetLoader.getAtlas(atlasName);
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
