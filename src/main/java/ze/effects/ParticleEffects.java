package ze.effects;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.graphics.g2d.f;
import com.badlogic.gdx.math.k;

import ze.core.graphics.particles.ParticleActor;
import ze.core.graphics.particles.ParticleSource;
import app.screen.MenuScreen;
import ze.gamegdx.AtlasRegions;

import java.util.HashMap;

public class ParticleEffects {
	static String atlasName = "particleAtlas";
	static String[] guideNames = {"handGuide"};
	static String[] effectNames = {"show.p", "manhtrung", "kimtuyen.p",
					"showgift.p", "boxchange.p", "bomb.p",
					"shuffle.p", "arrow.p", "choosecat.p",
					"star.p", "catrotate.p"};
	static HashMap<Integer, d> activeGuides = new HashMap<Integer, d>();

	public ParticleEffects() {
		loadEffects();
	}

	void loadEffects() {
		for (int i = 0; i < effectNames.length; i++) {
			// The instance is not kept here. createParticle and createEffect later fetch it by
			// name through ParticleSource.get, so this must run first.
			new ParticleSource(effectNames[i], atlasName, 1, 1);
		}
	}

	/**
	 * index selects from effectNames, so values outside 0..10 throw.
	 */
	public static f createParticle(int index, k pos, e parent) {
		return ParticleSource.get(effectNames[index]).spawn(parent, pos.d, pos.e).getEffect();
	}

	public static ParticleActor createEffect(int index, k pos, e parent) {
		return ParticleSource.get(effectNames[index]).spawn(parent, pos.d, pos.e);
	}

	/**
	 * guideNames has a single entry, so index must be 0.
	 */
	public static b_2 createGuide(int index, k position, e parent) {
		// Drops any guide already held for this index, so activeGuides keeps at most one per
		// index.
		removeGuide(index);
		d guide = new d(AtlasRegions.find(MenuScreen.atlas, guideNames[index]));
		guide.a(position.d, position.e, 1);
		parent.b(guide);
		activeGuides.put(index, guide);
		return guide;
	}

	public static void removeGuide(int index) {
		if (activeGuides.containsKey(index)) {
			activeGuides.get(index).b();
			activeGuides.remove(Integer.valueOf(index));
		}
	}
}
