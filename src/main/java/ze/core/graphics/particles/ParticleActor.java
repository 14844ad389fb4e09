package ze.core.graphics.particles;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** An actor that runs one particle effect and removes itself when it completes, unless looping. */
public class ParticleActor extends Actor {

	final ParticleEffect effect;
	boolean looping;

	public ParticleActor(ParticleEffect effect) {
		this.effect = effect;
		effect.start();
	}

	public ParticleEffect getEffect() {
		return effect;
	}

	/** The actor times its effect. */
	public ParticleActor getTimer() {
		return this;
	}

	/** Sets the effect's duration, which libGDX counts in milliseconds. */
	public void setDuration(float seconds) {
		effect.setDuration(Math.round(seconds * 1000));
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void start() {
		effect.start();
	}

	public void stop() {
		remove();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.update(delta);
		if (!effect.isComplete()) return;
		if (looping) effect.start();
		else remove();
	}
}
