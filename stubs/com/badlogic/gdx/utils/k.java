// Stand-in for libGDX's Json (shrunk name k), for the text host: hands its work on to Gson.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;

public class k {
	final Gson gson = new Gson();

	public String a(Object o, Class<?> type) { return gson.toJson(o, type); } // toJson

	public String a(Object o) { return gson.toJson(o); } // toJson

	public <T> T a(Class<T> type, String s) { return gson.fromJson(s, type); } // fromJson
}
