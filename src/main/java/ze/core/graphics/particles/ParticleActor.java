package ze.core.graphics.particles;

import com.badlogic.gdx.graphics.g2d.f;

/** An actor that runs one particle effect and removes itself when it completes, unless looping. */
public class ParticleActor extends com.badlogic.gdx.f.a.b_2 {

	final f effect;
	boolean looping;

	public ParticleActor(f effect) {
		this.effect = effect;
		effect.start();
	}

	public f getEffect() {
		return effect;
	}

	/** The effect keeps its own duration, so it is its own timer. */
	public f getTimer() {
		return effect;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void start() {
		effect.start();
	}

	public void stop() {
		b();
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		effect.update(delta);
		if (!effect.isComplete()) return;
		if (looping) effect.start();
		else b();
	}
}
