// Stand-in for libGDX's Array (shrunk name a_2), for the text host: b = size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

public class a_2<T> implements Iterable<T> {
	static final Random R = new Random();
	final ArrayList<T> items = new ArrayList<>();
	public int b;

	public a_2() {}

	public a_2(T[] v) { for (T x : v) a(x); }

	public void a(T x) { items.add(x); b++; } // add

	public T a(int i) { return items.get(i); } // get

	public boolean a(T x, boolean identity) { // contains
		for (T y : items) if (identity ? x == y : Objects.equals(x, y)) return true;
		return false;
	}

	public T a() { return items.remove(--b); } // pop

	public T b() { return items.get(b - 1); } // peek

	public void b(int i, T x) { items.add(i, x); b++; } // insert

	public void d() { items.clear(); b = 0; } // clear

	public void e() { Collections.shuffle(items, R); } // shuffle

	public T f() { return b == 0 ? null : items.get(R.nextInt(b)); } // random

	public void a(Comparator<? super T> c) { items.sort(c); } // sort

	public Iterator<T> iterator() {
		return new Iterator<T>() {
			int i;

			public boolean hasNext() { return i < b; }

			public T next() { return items.get(i++); }
		};
	}
}
