// Stand-in for libGDX's JsonValue (shrunk name m), for the text host: wraps a Gson element; f = child count.
package com.badlogic.gdx.utils;

import com.google.gson.JsonElement;

public class m {
	final JsonElement v;
	public int f;

	m(JsonElement v) {
		this.v = v;
		f = v.isJsonArray() ? v.getAsJsonArray().size() : v.isJsonObject() ? v.getAsJsonObject().size() : 0;
	}

	public m a(int i) { // child at index
		return new m(v.isJsonArray() ? v.getAsJsonArray().get(i)
				: v.getAsJsonObject().entrySet().stream().skip(i).findFirst().get().getValue());
	}

	public int c(int i) { return a(i).v.getAsInt(); } // getInt(index)
}
