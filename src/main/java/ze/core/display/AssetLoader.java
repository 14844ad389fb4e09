package ze.core.display;

import com.badlogic.gdx.graphics.g2d.l;

import java.util.HashMap;

/** Loads each texture atlas once, on first use, from NAME.atlas among the resources. */
public class AssetLoader {

	static final HashMap<String, l> atlases = new HashMap<String, l>();

	public static l getAtlas(String name) {
		return atlases.computeIfAbsent(name, key -> new l(key + ".atlas"));
	}
}
