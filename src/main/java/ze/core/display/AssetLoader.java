package ze.core.display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

/** Loads each texture atlas once, on first use, from NAME.atlas among the resources. */
public class AssetLoader {

	static final HashMap<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();

	public static TextureAtlas getAtlas(String name) {
		return atlases.computeIfAbsent(name, key -> new TextureAtlas(Gdx.files.internal(key + ".atlas")));
	}
}
