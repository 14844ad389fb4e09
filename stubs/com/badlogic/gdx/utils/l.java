// Stand-in for libGDX's JsonReader (shrunk name l), for the text host: parses with Gson.
package com.badlogic.gdx.utils;

import com.google.gson.JsonParser;

public class l {
	public m a(String s) { return new m(JsonParser.parseString(s)); } // parse
}
