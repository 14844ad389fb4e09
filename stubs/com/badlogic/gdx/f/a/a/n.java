// Stand-in for libGDX's SequenceAction (shrunk name n), for the text host: one child after another, at most one step per act.
package com.badlogic.gdx.f.a.a;

import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.scenes.scene2d.Action;
import java.util.ArrayList;

public class n extends Action {
	final ArrayList<a_2> xs = new ArrayList<>();
	int at;

	public n() {}

	public void addAction(a_2 x) {
		xs.add(x);
		if (getActor() != null) x.setActor(getActor());
	}

	public boolean act(float dt) {
		if (at >= xs.size()) return true;
		if (xs.get(at).a(dt)) {
			if (getActor() == null) return true; // cleared while acting
			at++;
		}
		return at >= xs.size();
	}

	public void setActor(b_2 t) {
		super.setActor(t);
		for (a_2 x : xs) x.setActor(t);
	}

	public void restart() {
		at = 0;
		for (a_2 x : xs) x.restart();
	}
}
