package ze.core.system;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

import ze.effects.Settings;

/** Plays sounds by file name, unless muted. The mute flag starts from the stored setting. */
public class Sounds {

	static boolean soundMuted = !Settings.soundOn;
	static final HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	public static void play(String name) {
		if (soundMuted) return;
		sounds.computeIfAbsent(name, file -> Gdx.audio.newSound(Gdx.files.internal(file))).play();
	}

	public static void setSoundMuted(boolean muted) {
		soundMuted = muted;
	}

	/** Nothing in the game plays music, so there is nothing to mute. */
	public static void setMusicMuted(boolean muted) {
	}
}
