/*
 * Registers every named particle effect from one atlas when constructed, then spawns effects by
 * their index in effectNames. Hand-guide images are kept in a map so that each guide index has at
 * most one image on screen. MenuScene.create builds this before the menu screen.
 */
package ze.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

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
	static HashMap<Integer, Image> activeGuides = new HashMap<Integer, Image>();

	public ParticleEffects() {
		loadEffects();
	}

	void loadEffects() {
		for (int i = 0; i < effectNames.length; i++) {
			new ParticleSource(effectNames[i], atlasName, 1, 1);
		}
	}

	public static ParticleEffect createParticle(int index, Vector2 pos, Group parent) {
		// The index must be 0 to 10, the positions in effectNames; createParticle returns the
		// spawned actor's effect, and createEffect returns the actor itself.
		return ParticleSource.get(effectNames[index]).spawn(parent, pos.x, pos.y).getEffect();
	}

	public static ParticleActor createEffect(int index, Vector2 pos, Group parent) {
		return ParticleSource.get(effectNames[index]).spawn(parent, pos.x, pos.y);
	}

	public static Actor createGuide(int index, Vector2 position, Group parent) {
		// Removing first keeps activeGuides to one image per index; guideNames has one entry, so
		// only index 0 works here.
		removeGuide(index);
		Image guide = new Image(AtlasRegions.find(MenuScreen.atlas, guideNames[index]));
		guide.setPosition(position.x, position.y, Align.center);
		parent.addActor(guide);
		activeGuides.put(index, guide);
		return guide;
	}

	public static void removeGuide(int index) {
		if (activeGuides.containsKey(index)) {
			activeGuides.get(index).remove();
			activeGuides.remove(index);
		}
	}
}
