/*
 * Holds the sound, music and one-tap switches in static fields, loaded from preferences when the
 * static instance is created, with sound and music defaulting on and one-tap off; each setter
 * updates its field and saves it.
 */
package ze.effects;

import ze.gamegdx.Prefs;

public class Settings {
	public static Settings instance = new Settings();
	public static boolean soundOn;
	public static boolean musicOn;
	public static boolean oneTapOn;

	public Settings() {
		soundOn = Prefs.getBoolean("isSound", true);
		musicOn = Prefs.getBoolean("isMusic", true);
		oneTapOn = Prefs.getBoolean("isOneTap", false);
	}

	public static void setSoundOn(boolean on) {
		soundOn = on;
		Prefs.putBoolean("isSound", on);
	}

	public static void setMusicOn(boolean on) {
		musicOn = on;
		Prefs.putBoolean("isMusic", on);
	}

	public static void setOneTapOn(boolean on) {
		oneTapOn = on;
		Prefs.putBoolean("isOneTap", on);
	}
}
