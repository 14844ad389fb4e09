// Stand-in for libGDX's Stage, for the text host: stage coordinates are game points; delivers taps, lists what shows.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.k;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import java.util.ArrayList;

public class Stage {
	final e root = new e();

	public Stage() {}

	public void act(float delta) { root.a(delta); }

	public void addActor(b_2 x) { root.b(x); }

	/** A finger down and up at stage point (x, y): one click to the hit actor's listeners, then its ancestors'. */
	public void tap(float x, float y) {
		Actor r = root;
		float[] p = {x, y};
		r.toLocal(p);
		InputEvent ev = new InputEvent();
		for (Actor a = r.hit(p[0], p[1]); a != null; a = a.parent) {
			float[] q = {x, y};
			a.fromStage(q);
			for (com.badlogic.gdx.f.a.c.d li : new ArrayList<>(a.listeners)) li.b(ev, q[0], q[1]);
		}
	}

	/** One line per visible image, button and label on screen, in drawing order. */
	public String show() {
		StringBuilder s = new StringBuilder();
		list(root, 1, s);
		return s.toString();
	}

	void list(Actor a, float alpha, StringBuilder s) {
		a.validate();
		alpha *= a.color.L;
		if (!a.visible || alpha <= 0) return;
		String kind = null, name = null;
		if (a instanceof com.badlogic.gdx.f.a.b.a) {
			kind = "button";
			name = name(((com.badlogic.gdx.f.a.b.a) a).getDrawable());
		} else if (a instanceof com.badlogic.gdx.f.a.b.d) {
			kind = "image";
			name = name(((com.badlogic.gdx.f.a.b.d) a).getDrawable());
		} else if (a instanceof com.badlogic.gdx.f.a.b.e) {
			kind = "label";
			name = '"' + ((com.badlogic.gdx.f.a.b.e) a).c().toString().replace("\n", "\\n") + '"';
		}
		if (kind != null) {
			float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
			for (int c = 0; c < 4; c++) {
				float[] p = {c % 2 * a.w, c / 2 * a.h};
				a.toStage(p);
				x0 = Math.min(x0, p[0]);
				x1 = Math.max(x1, p[0]);
				y0 = Math.min(y0, p[1]);
				y1 = Math.max(y1, p[1]);
			}
			if (x0 < 360 && x1 > -360 && y0 < 640 && y1 > -640)
				s.append(kind).append(' ').append(name).append(" at ").append(Math.round((x0 + x1) / 2)).append(' ')
						.append(Math.round((y0 + y1) / 2)).append(" size ").append(Math.round(x1 - x0)).append(' ')
						.append(Math.round(y1 - y0)).append('\n');
		}
		for (Actor c : a.kids.toArray(new Actor[0])) list(c, alpha, s);
	}

	static String name(k dr) {
		Object r = dr == null ? null : dr.getRegion();
		return r instanceof l.AtlasRegion ? ((l.AtlasRegion) r).name : "?";
	}
}
