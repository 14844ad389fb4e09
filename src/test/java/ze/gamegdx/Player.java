package ze.gamegdx;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.backends.text.TextHost;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Json;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.board.Board;
import app.board.CatTile;
import app.progress.SaveData;
import game.MainGame;
import ze.effects.Settings;
import ze.platform.StandInPlatform;

/**
 * Starts the game as the launcher does, in the text host with the platform stand-in, and plays it
 * by typed commands. Each player starts from empty preferences in a folder of its own test run,
 * with the given "key=value" entries stored first.
 */
public class Player {

	static {
		try {
			System.setProperty("prefs.dir", Files.createTempDirectory("prefs").toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	public final TextHost host;

	public Player(String... stored) {
		Prefs.values.clear();
		Prefs.file.delete();
		for (String entry : stored) Prefs.put(entry.split("=", 2)[0], entry.split("=", 2)[1]);
		new Settings();
		TextHost.out = new PrintStream(printed, true);
		host = new TextHost(new MainGame(new StandInPlatform()));
		run("wait 0.5");
	}

	/** A saved game in the form the game stores it; rows top first, '.' for no cat, digits for colours. */
	public static String save(int level, int score, String... rows) {
		int[] values = new int[100];
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++) {
				char c = rows[9 - y].charAt(x);
				values[x * 10 + y] = c == '.' ? -1 : c - '0';
			}
		return "data={\"values\":" + Arrays.toString(values) + ",\"level\":" + level + ",\"score\":" + score + "}";
	}

	/** The saved game as the game stores it. */
	public static SaveData saved() {
		return new Json().fromJson(SaveData.class, Prefs.getString("data", ""));
	}

	public void run(String... lines) {
		for (String line : lines) host.exec(line);
	}

	public String show() {
		return host.show();
	}

	public boolean shows(String item) {
		return count(item) > 0;
	}

	/** How many shown lines have this name (a region name, or a label's text in quotes), with or without their kind. */
	public int count(String item) {
		Matcher m = Pattern.compile("(?m)^(\\w+ )?" + Pattern.quote(item) + " at ").matcher(show());
		int n = 0;
		while (m.find()) n++;
		return n;
	}

	/** The printed lines (sounds, platform) since the last call. */
	public String printed() {
		String text = printed.toString();
		printed.reset();
		return text;
	}

	/** Taps the centre of the topmost shown item of that name: a region name, or a label's text in quotes. */
	public void tap(String item) {
		Matcher m = Pattern.compile("(?m)^(\\w+ )?" + Pattern.quote(item) + " at (-?\\d+) (-?\\d+)").matcher(show());
		String at = null;
		while (m.find()) at = m.group(2) + " " + m.group(3);
		assertTrue(at != null, item + " is not shown");
		run("tap " + at);
	}

	public void tap(CatTile cat) {
		Vector2 p = cat.positionAt(Align.center, Align.center);
		run("tap " + p.x + " " + p.y);
	}

	/** From the menu: New Game, then the level intro and the drop of the board. */
	public void newGame() {
		tap("button new game");
		run("wait 6");
	}

	public void resume() {
		tap("button continue");
		run("wait 6");
	}

	/** A cat that has a neighbour of its colour. */
	public static CatTile catInAGroup() {
		CatTile[][] cells = Board.instance.cells;
		for (int x = 0; x < 10; x++)
			for (int y = 0; y < 10; y++) {
				CatTile c = cells[x][y];
				if (c != null && (x < 9 && cells[x + 1][y] != null && cells[x + 1][y].type == c.type
						|| y < 9 && cells[x][y + 1] != null && cells[x][y + 1].type == c.type)) return c;
			}
		return null;
	}

	/** The board's colours, in the form save takes, without the level and score. */
	public static String layout() {
		StringBuilder s = new StringBuilder();
		for (int y = 9; y >= 0; y--) {
			for (int x = 0; x < 10; x++) {
				CatTile c = Board.instance.cells[x][y];
				s.append(c == null ? '.' : (char) ('0' + c.type));
			}
			s.append('\n');
		}
		return s.toString();
	}
}
