/*
 * Keeps preferences in a Properties map that the static initializer loads once from the file, if
 * the file exists. Every put updates the map and rewrites the whole file. The typed getters parse
 * the stored text and fall back to the default when the key is absent.
 */
package ze.gamegdx;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

/**
 * The game's preferences: one properties file, written at each put. It lives in the folder the
 * system property "prefs.dir" names, by default the user's home.
 */
public class Prefs {

	static final File file = new File(System.getProperty("prefs.dir", System.getProperty("user.home")),
			"cat-game.properties");
	static final Properties values = new Properties();

	static {
		if (file.exists()) {
			try (Reader in = new FileReader(file)) {
				values.load(in);
			} catch (IOException e) {
				// A read failure surfaces as an unchecked error while the class initializes.
				throw new UncheckedIOException(e);
			}
		}
	}

	static String get(String key) {
		return values.getProperty(key);
	}

	static void put(String key, Object value) {
		values.setProperty(key, String.valueOf(value));
		// Creates the folder first, so the writer can open the file on a first save.
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			values.store(out, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		// Any stored text other than true, in any case, reads as false.
		return get(key) == null ? defaultValue : Boolean.parseBoolean(get(key));
	}

	public static void putBoolean(String key, boolean value) {
		put(key, value);
	}

	public static String getString(String key, String defaultValue) {
		return values.getProperty(key, defaultValue);
	}

	public static void putString(String key, String value) {
		put(key, value);
	}

	public static int getInt(String key, int defaultValue) {
		// Stored text that is not an integer makes parseInt throw instead of returning the
		// default.
		return get(key) == null ? defaultValue : Integer.parseInt(get(key));
	}

	public static void putInt(String key, int value) {
		put(key, value);
	}

	public static long getLong(String key, long defaultValue) {
		return get(key) == null ? defaultValue : Long.parseLong(get(key));
	}

	public static void putLong(String key, long value) {
		put(key, value);
	}
}
