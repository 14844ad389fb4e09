// Stand-in for libGDX's Actor (shrunk twin f.a.b_2), for the text host: every actor member and the scene-tree work.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.c.d;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.i;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.k;
import java.util.ArrayList;

public class Actor {
	float x, y, w, h, ox, oy, sx = 1, sy = 1, rot;
	final b color = new b();
	boolean visible = true;
	i touch = i.enabled;
	Actor parent;
	final ArrayList<d> listeners = new ArrayList<>();
	final ArrayList<a_2> actions = new ArrayList<>();
	protected final ArrayList<b_2> kids = new ArrayList<>();

	protected Actor() {}

	/** act: own actions, then the children over a snapshot. */
	public void a(float delta) {
		validate();
		for (int n = 0; n < actions.size(); n++) {
			a_2 t = actions.get(n);
			if (!t.a(delta)) continue;
			int j = n < actions.size() && actions.get(n) == t ? n : actions.indexOf(t);
			if (j < 0) continue;
			actions.remove(j);
			if (!actions.contains(t)) t.setActor(null);
			if (j <= n) n--;
		}
		for (Actor c : kids.toArray(new Actor[0])) c.a(delta);
	}

	public void a(a_2 t) { // addAction
		t.setActor((b_2) this);
		t.restart();
		actions.add(t);
	}

	public void a(d l) { listeners.add(l); }

	public void a(boolean v) { visible = v; }

	public boolean j() { return visible; }

	public void a(i t) { touch = t; }

	public void a(b c) { b(c.r, c.g, c.bl, c.L); } // setColor, copies

	public void setColor(b c) { a(c); }

	public void b(float r, float g, float bl, float al) {
		color.r = r;
		color.g = g;
		color.bl = bl;
		color.L = al;
	}

	public b w() { return color; }

	static float ax(int al, float s) { return (al & 16) != 0 ? s : (al & 8) != 0 ? 0 : s / 2; }

	static float ay(int al, float s) { return (al & 2) != 0 ? s : (al & 4) != 0 ? 0 : s / 2; }

	public float a(int al) { return x + ax(al, w); }

	public float b(int al) { return y + ay(al, h); }

	public float k() { return x; }

	public float l() { return y; }

	public float m() { return w; }

	public float getWidth() { return w; }

	public float n() { return h; }

	public float v() { return rot; }

	public void a(float x, float y, int al) {
		this.x = x - ax(al, w);
		this.y = y - ay(al, h);
	}

	public void setPosition(float x, float y, int al) { a(x, y, al); }

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(float dx, float dy) {
		x += dx;
		y += dy;
	}

	public void b(float v) { x = v; }

	public void c(float v) { y = v; }

	public void c(int al) { // setOrigin(alignment)
		ox = ax(al, w);
		oy = ay(al, h);
	}

	public void c(float w, float h) {
		this.w = w;
		this.h = h;
	}

	public void d(float v) { w = v; }

	public void d() { // clearActions
		for (a_2 t : actions) t.setActor(null);
		actions.clear();
	}

	public void f(float s) { sx = sy = s; }

	public void i(float s) { sx = sy = s; }

	public void setScale(float x, float y) {
		sx = x;
		sy = y;
	}

	public float getScaleX() { return sx; }

	public float getScaleY() { return sy; }

	public void g(float r) { rot = r; }

	public void x() { // toBack
		if (parent == null) return;
		parent.kids.remove(this);
		parent.kids.add(0, (b_2) this);
	}

	public boolean b() { // remove
		if (parent == null) return false;
		parent.kids.remove(this);
		parent = null;
		return true;
	}

	public e h() { return (e) parent; }

	public k b(k v) { // localToStageCoordinates
		float[] p = {v.d, v.e};
		toStage(p);
		v.d = p[0];
		v.e = p[1];
		return v;
	}

	protected void addKid(b_2 c) {
		Actor a = c;
		if (a.parent != null) a.parent.kids.remove(c);
		kids.add(c);
		a.parent = this;
	}

	protected void clearKids() {
		for (Actor c : kids) c.parent = null;
		kids.clear();
	}

	/** Brings a layout up to date (Table). */
	protected void validate() {}

	void toParent(float[] p) {
		double r = Math.toRadians(rot);
		float c = (float) Math.cos(r), s = (float) Math.sin(r), px = (p[0] - ox) * sx, py = (p[1] - oy) * sy;
		p[0] = px * c - py * s + x + ox;
		p[1] = px * s + py * c + y + oy;
	}

	void toLocal(float[] p) {
		double r = Math.toRadians(rot);
		float c = (float) Math.cos(r), s = (float) Math.sin(r), px = p[0] - x - ox, py = p[1] - y - oy;
		p[0] = (px * c + py * s) / sx + ox;
		p[1] = (py * c - px * s) / sy + oy;
	}

	void toStage(float[] p) {
		for (Actor a = this; a != null; a = a.parent) a.toParent(p);
	}

	void fromStage(float[] p) {
		if (parent != null) parent.fromStage(p);
		toLocal(p);
	}

	/** The topmost visible, touchable actor at local (px, py), or null. */
	Actor hit(float px, float py) {
		validate();
		if (!visible || touch == i.disabled) return null;
		for (int n = kids.size() - 1; n >= 0; n--) {
			Actor c = kids.get(n);
			float[] p = {px, py};
			c.toLocal(p);
			Actor r = c.hit(p[0], p[1]);
			if (r != null) return r;
		}
		return px >= 0 && px < w && py >= 0 && py < h ? this : null;
	}
}
