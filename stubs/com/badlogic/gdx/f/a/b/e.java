// Stand-in for libGDX's Label (shrunk name e), for the text host: keeps its text; sized from it at construction.
package com.badlogic.gdx.f.a.b;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class e extends b_2 {
	static final float CHAR_W = 20, LINE_H = 40;
	String text;

	public e(CharSequence t, BitmapFont font) {
		text = t.toString();
		String[] ls = text.split("\n", -1);
		int w = 0;
		for (String s : ls) w = Math.max(w, s.length());
		c(w * CHAR_W, ls.length * LINE_H);
	}

	public void a(CharSequence t) { text = t.toString(); } // setText

	public void setText(CharSequence t) { a(t); }

	public CharSequence c() { return text; } // getText

	public void c(boolean v) {} // setWrap: the text host does not wrap

	public void e(int al) {} // setAlignment: the text host lists no alignment
}
