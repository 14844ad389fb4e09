// Stand-in for libGDX's TextureAtlas (shrunk name l), for the text host: reads region names and sizes from a placeholder .atlas.
package com.badlogic.gdx.graphics.g2d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class l {
	final HashMap<String, AtlasRegion> regions = new HashMap<>();

	/** Reads the atlas at a classpath resource path: the page line, then per region a name line and "  size: W, H". */
	public l(String path) {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				l.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8))) {
			String name = null, s = in.readLine();
			while ((s = in.readLine()) != null) {
				String t = s.trim();
				if (t.isEmpty()) continue;
				if (!Character.isWhitespace(s.charAt(0))) regions.put(name = t, new AtlasRegion(t, 0, 0));
				else if (name != null && t.startsWith("size:")) {
					String[] v = t.substring(5).split(",");
					regions.put(name, new AtlasRegion(name, Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim())));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public AtlasRegion a(String name) { return regions.get(name); } // findRegion

	public static class AtlasRegion extends TextureRegion {
		public final String name;

		public AtlasRegion(String name, int w, int h) {
			super(w, h);
			this.name = name;
		}
	}
}
