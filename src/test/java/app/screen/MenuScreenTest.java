/*
 * Checks the menu through Player. It checks what the menu shows at start, continue with and
 * without a save, new game with its restart question, and that the rate and records buttons reach
 * the platform. It also checks that each settings toggle flips and is stored.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import game.level.LevelController;
import ze.effects.Settings;
import ze.gamegdx.Player;
import ze.gamegdx.Prefs;

class MenuScreenTest {

	/**
	 * A save with eleven cats on the bottom two rows, used with level 3 and score 1234.
	 */
	static final String[] SAVED = {
			"..........", "..........", "..........", "..........", "..........",
			"..........", "..........", "..........", "1.........", "0012303210"};

	@Test
	void startShowsTheMenuWithContinueOffWhileNothingIsSaved() {
		Player p = new Player();
		for (String item : new String[] {"image bgmenu", "image logo", "label \"50\"", "label \"0\"", "button new game",
				"button continue", "button records", "button cai dat", "button danh_gia", "image spinstart1"})
			assertTrue(p.shows(item), item);
		// With nothing saved, continue leaves the menu in place.
		p.tap("button continue");
		p.run("wait 1");
		assertTrue(p.shows("button new game"));
		assertFalse(p.shows("MAN HINH CHOI GAME"));
	}

	@Test
	void newGameStartsLevelOne() {
		Player p = new Player();
		p.tap("button new game");
		p.run("wait 1");
		assertTrue(p.shows("\"Level 1\"") && p.shows("\"Target: 1000\""));
		p.run("wait 5");
		for (String hud : new String[] {"\"Stage:\"", "\"Target:\"", "\"1000\"", "\"High Score:\"", "\"50\""})
			assertTrue(p.shows(hud), hud);
		assertEquals("0", PlayScreen.instance.scoreLabel.getText().toString());
		assertEquals("1", PlayScreen.instance.stageLabel.getText().toString());
		// A fresh board is full: its hundred cats are all drawn as cat0, cat2, cat4 or cat6, and
		// no cell holds type 4.
		assertEquals(100, p.count("image cat0") + p.count("image cat2") + p.count("image cat4") + p.count("image cat6"));
		assertFalse(Player.layout().contains("4"));
		assertEquals(LevelController.GameState.PLAYING, LevelController.instance.state);
	}

	@Test
	void newGameOverASaveAsksFirst() {
		Player p = new Player(Player.save(3, 1234, SAVED));
		p.tap("button new game");
		assertTrue(p.shows("\"Do you want to restart?\""));
		// Declining keeps the save, so the same layout and stage 3 come back.
		p.tap("\"No\"");
		p.run("wait 6");
		assertEquals(String.join("\n", SAVED) + "\n", Player.layout());
		assertEquals("3", PlayScreen.instance.stageLabel.getText().toString());

		p.tap("nut dung");
		p.tap("\"MENU\"");
		p.run("wait 1");
		p.tap("button new game");
		// Confirming starts over at level 1 with score 0 and a full board of 100 cats.
		p.tap("\"Yes\"");
		p.run("wait 6");
		assertEquals("1", PlayScreen.instance.stageLabel.getText().toString());
		assertEquals(0, LevelController.instance.score);
		assertEquals(100, Player.layout().replaceAll("[^0-9]", "").length());
	}

	@Test
	void continueResumesTheSavedGame() {
		Player p = new Player(Player.save(3, 1234, SAVED));
		p.resume();
		assertEquals(String.join("\n", SAVED) + "\n", Player.layout());
		assertEquals("1234", PlayScreen.instance.scoreLabel.getText().toString());
		assertEquals("3", PlayScreen.instance.stageLabel.getText().toString());
		// resuming saves again, level and score each in its own place
		assertEquals(3, Player.saved().level);
		assertEquals(1234, Player.saved().score);
	}

	@Test
	void rateAndRecordsGoToThePlatform() {
		Player p = new Player();
		p.printed();
		p.tap("button danh_gia");
		p.tap("button records");
		// Rating and records each print exactly one platform line, in tap order, and the
		// leaderboard lists 0 for a fresh player.
		assertEquals("platform: rate\nplatform: leaderboard [0]\n", p.printed());
	}

	@Test
	void settingsFlipAndStoreEachChoice() {
		Player p = new Player();
		p.tap("button cai dat");
		p.run("wait 0.5");
		// Each tap flips one setting: thong bao turns sound off, am thanh turns music off, and two
		// tap switches to one-tap mode. Each choice is stored.
		p.tap("thong bao");
		p.tap("am thanh");
		p.tap("\"two tap\"");
		assertTrue(p.shows("image sound off") && p.shows("image music off") && p.shows("\"one tap\""));
		assertFalse(Settings.soundOn || Settings.musicOn || !Settings.oneTapOn);
		assertFalse(Prefs.getBoolean("isSound", true) || Prefs.getBoolean("isMusic", true));
		assertTrue(Prefs.getBoolean("isOneTap", false));
		// The image now named sound off turns sound back on when tapped.
		p.tap("sound off");
		assertTrue(p.shows("image thong bao") && Prefs.getBoolean("isSound", false));
		p.printed();
		p.tap("\"rate\"");
		assertEquals("platform: rate\n", p.printed());

		p.tap("button nut_xoa");
		p.run("wait 0.5");
		assertFalse(p.shows("\"Settings\""));
		// After the settings popup closes, the menu's rate button still reports exactly once.
		p.tap("button danh_gia");
		assertEquals("platform: rate\n", p.printed());
	}
}
