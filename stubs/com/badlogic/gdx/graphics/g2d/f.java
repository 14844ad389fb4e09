// Stand-in for libGDX's ParticleEffect (shrunk name f), for the text host: keeps what it is given, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class f {
	final a_2<g> emitters = new a_2<>();
	float duration = 1, time;

	public f() { emitters.a(new g()); }

	public void start() { time = 0; }

	public void update(float delta) { time += delta; }

	public boolean isComplete() { return time >= duration; }

	public void setDuration(float seconds) { duration = seconds; }

	public void a(float factor) {} // scaleEffect

	public a_2<g> d() { return emitters; } // getEmitters
}
