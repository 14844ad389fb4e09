// Stand-in for libGDX's Actions (shrunk name a), for the text host: action factories and the actions they build, in game time.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.Action;

public class a {
	protected static final int MOVE_TO = 0, MOVE_BY = 1, ROT_TO = 2, ROT_BY = 3, SCALE = 4, ALPHA = 5;

	public static n a(a_2... xs) { // sequence
		n s = new n();
		for (a_2 x : xs) s.addAction(x);
		return s;
	}

	public static Action a(float x, float y, float t) { return tw(MOVE_TO, x, y, 12, t, null); } // moveTo, bottom-left

	public static Action a(float x, float y, int al, float t) { return tw(MOVE_TO, x, y, al, t, null); }

	public static Action a(float x, float y, int al, float t, d in) { return tw(MOVE_TO, x, y, al, t, in); }

	public static Action a(float r, float t, d in) { return tw(ROT_TO, r, 0, 0, t, in); } // rotateTo

	public static Action a(float t, a_2 x) { return new Delay(t, x); }

	public static Action a(int times, a_2 x) { return new Repeat(times, x); }

	public static Action a(Runnable r) {
		return new Action() {
			public boolean act(float dt) {
				r.run();
				return true;
			}
		};
	}

	public static Action b(float x, float y, float t) { return tw(MOVE_BY, x, y, 0, t, null); }

	public static Action b(float x, float y, float t, d in) { return tw(MOVE_BY, x, y, 0, t, in); }

	public static Action b(float r, float t, d in) { return tw(ROT_BY, r, 0, 0, t, in); } // rotateBy

	public static Action b(float t) { return tw(ALPHA, 0, 0, 0, t, null); } // fadeOut

	public static Action b(a_2 x) { return new Repeat(-1, x); } // forever

	public static Action c(float t) { return tw(ALPHA, 1, 0, 0, t, null); } // fadeIn

	public static Action c(float r, float t) { return tw(ROT_TO, r, 0, 0, t, null); }

	public static Action c(float x, float y, float t) { return tw(SCALE, x, y, 0, t, null); } // scaleTo

	public static Action d(float t) { return new Delay(t, null); }

	public static Action d(float r, float t) { return tw(ROT_BY, r, 0, 0, t, null); }

	public static Action e(float al, float t) { return tw(ALPHA, al, 0, 0, t, null); } // alpha

	protected static Action tw(int kind, float x, float y, int al, float t, d in) { return new Tw(kind, x, y, al, t, in); }

	/** A temporal action: moves, rotates, scales or fades the actor over t seconds. */
	static final class Tw extends Action {
		final int k, al;
		final float ex, ey, dur;
		final d in;
		float sx, sy, last, time;
		boolean began;

		Tw(int k, float ex, float ey, int al, float dur, d in) {
			this.k = k;
			this.ex = ex;
			this.ey = ey;
			this.al = al;
			this.dur = dur;
			this.in = in;
		}

		public boolean act(float dt) {
			b_2 t = getActor();
			if (!began) {
				began = true;
				last = 0;
				sx = k == MOVE_TO ? t.a(al) : k == ROT_TO ? t.v() : k == SCALE ? t.getScaleX() : t.w().L;
				sy = k == MOVE_TO ? t.b(al) : t.getScaleY();
			}
			time += dt;
			boolean end = time >= dur;
			float p = end ? 1 : in == null ? time / dur : in.apply(time / dur);
			switch (k) {
				case MOVE_TO: t.a(sx + (ex - sx) * p, sy + (ey - sy) * p, al); break;
				case MOVE_BY: t.b(ex * (p - last), ey * (p - last)); break;
				case ROT_TO: t.g(sx + (ex - sx) * p); break;
				case ROT_BY: t.g(t.v() + ex * (p - last)); break;
				case SCALE: t.setScale(sx + (ex - sx) * p, sy + (ey - sy) * p); break;
				default: t.w().L = sx + (ex - sx) * p;
			}
			last = p;
			return end;
		}

		public void restart() {
			began = false;
			time = 0;
		}
	}

	/** Waits t seconds, then runs the wrapped action (if any) with the overshoot. */
	static final class Delay extends Action {
		final float dur;
		final a_2 x;
		float time;

		Delay(float dur, a_2 x) {
			this.dur = dur;
			this.x = x;
		}

		public boolean act(float dt) {
			if (time < dur) {
				time += dt;
				if (time < dur) return false;
				dt = time - dur;
			}
			return x == null || x.a(dt);
		}

		public void setActor(b_2 t) {
			super.setActor(t);
			if (x != null) x.setActor(t);
		}

		public void restart() {
			time = 0;
			if (x != null) x.restart();
		}
	}

	/** Runs the wrapped action the given number of times; forever when negative. */
	static final class Repeat extends Action {
		final int times;
		final a_2 x;
		int done;

		Repeat(int times, a_2 x) {
			this.times = times;
			this.x = x;
		}

		public boolean act(float dt) {
			if (times >= 0 && done >= times) return true;
			if (x.a(dt)) {
				if (times >= 0 && ++done >= times) return true;
				x.restart();
			}
			return false;
		}

		public void setActor(b_2 t) {
			super.setActor(t);
			x.setActor(t);
		}

		public void restart() {
			done = 0;
			x.restart();
		}
	}
}
