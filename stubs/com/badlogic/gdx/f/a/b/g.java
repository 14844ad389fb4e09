// Stand-in for libGDX's Table (shrunk name g), for the text host: lays its cells out in centred rows.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import java.util.ArrayList;

public class g extends com.badlogic.gdx.f.a.e {
	final ArrayList<Cell> cells = new ArrayList<>();
	final Cell defs = new Cell(this);
	Cell rowDefs;
	int row, align = 1;
	float tw, th;

	public g() {}

	public Cell d(b_2 x) { // add
		Cell c = new Cell(this);
		c.from(defs);
		if (rowDefs != null) c.from(rowDefs);
		c.x = x;
		c.row = row;
		cells.add(c);
		b(x);
		layout();
		return c;
	}

	public Cell N() { // row
		if (!cells.isEmpty() && cells.get(cells.size() - 1).row == row) row++;
		return rowDefs = new Cell(this);
	}

	public Cell O() { return defs; } // defaults

	public g P() { return al(1, ~0); } // center

	public g Q() { return al(align | 2, ~4); } // top

	public g S() { return al(align | 4, ~2); } // bottom

	public g R() { return al(align | 8, ~16); } // left

	public g T() { return al(align | 16, ~8); } // right

	g al(int set, int keep) {
		align = set & keep;
		layout();
		return this;
	}

	public void c(boolean v) {} // setTransform

	@Override
	protected void validate() {
		boolean dirty = tw != m() || th != n();
		for (Cell c : cells) dirty |= c.w != c.x.m() || c.h != c.x.n();
		if (dirty) layout();
	}

	void layout() {
		tw = m();
		th = n();
		float[] rw = new float[row + 1], rh = new float[row + 1], cx = new float[row + 1], ry = new float[row + 1];
		for (Cell c : cells)
			if (c.x.h() == this) {
				rw[c.row] += c.x.m() + c.z(2) + c.z(4);
				rh[c.row] = Math.max(rh[c.row], Math.max(c.x.n(), c.z(0)) + c.z(1) + c.z(3));
			}
		float cw = 0, ch = 0;
		for (int r = 0; r <= row; r++) {
			cw = Math.max(cw, rw[r]);
			ch += rh[r];
		}
		float left = (align & 8) != 0 ? 0 : (align & 16) != 0 ? tw - cw : (tw - cw) / 2;
		float top = (align & 2) != 0 ? th : (align & 4) != 0 ? ch : (th + ch) / 2;
		for (int r = 0; r <= row; r++) {
			cx[r] = left + (cw - rw[r]) / 2;
			ry[r] = top;
			top -= rh[r];
		}
		for (Cell c : cells) {
			c.w = c.x.m();
			c.h = c.x.n();
			if (c.x.h() != this) continue;
			float mid = (2 * ry[c.row] - rh[c.row] - c.z(1) + c.z(3)) / 2;
			c.x.a(cx[c.row] + c.z(2), mid - c.h / 2);
			cx[c.row] += c.w + c.z(2) + c.z(4);
		}
	}

	/** A table cell; settings unset (NaN) on defaults cells are not copied. */
	public static class Cell {
		final g t;
		final float[] v = {Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN}; // min height, space top, left, bottom, right
		b_2 x;
		int row;
		float w, h;

		Cell(g t) { this.t = t; }

		void from(Cell o) {
			for (int i = 0; i < 5; i++) if (o.v[i] == o.v[i]) v[i] = o.v[i];
		}

		float z(int i) { return v[i] == v[i] ? v[i] : 0; }

		Cell set(int from, int to, float f) {
			for (int i = from; i <= to; i++) v[i] = f;
			t.layout();
			return this;
		}

		public Cell a(int colspan) { return this; }

		public Cell b(float f) { return set(0, 0, f); } // min height

		public Cell c(float f) { return set(1, 4, f); } // space

		public Cell d(float f) { return set(1, 1, f); } // space top

		public Cell e(float f) { return set(2, 2, f); } // space left

		public Cell f(float f) { return set(3, 3, f); } // space bottom
	}
}
