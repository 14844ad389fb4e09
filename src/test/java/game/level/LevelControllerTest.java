/*
 * Checks the level rules through Player on small saved boards. The rules covered are group
 * selection and clearing, the drop and column collapse, scoring, the end-of-level bonus, and win
 * and lose. The tests also cover pause, menu round trips, the HUD sound toggle and the
 * result-screen keys.
 */
package game.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.board.Board;
import app.board.CatTile;
import app.progress.HighScores;
import app.progress.LevelProgress;
import app.screen.PlayScreen;
import ze.effects.Settings;
import ze.gamegdx.Player;
import ze.gamegdx.Prefs;

class LevelControllerTest {

	static final String EMPTY = "..........";

	/**
	 * Builds a board whose two given rows are the lowest, with row0 at the bottom and eight empty
	 * rows above.
	 */
	static String[] rows(String row1, String row0) {
		return new String[] {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, row1, row0};
	}

	static String score() {
		return PlayScreen.instance.scoreLabel.getText().toString();
	}

	@Test
	void aGroupGlowsThenPopsScoresDropsClosesAndSaves() {
		Player p = new Player(Player.save(1, 0, rows(".1........", "0002133...")));
		p.resume();
		// cells[x][y] counts from the bottom-left. [1][0] is in the run of three type-0 cats, so
		// tapping it selects them, and three cats score 45.
		p.tap(Board.instance.cells[1][0]);
		assertTrue(p.shows("\"3 cat: 45 score\""));
		assertEquals(3, p.count("image cat1"));
		p.tap(Board.instance.cells[2][0]);
		p.run("wait 0.8");
		// The lone 1 above drops into column 1, and the empty columns then close up leftward. That
		// 1 leads, then 2133 follows, giving 12133.
		assertEquals(String.join("\n", rows(EMPTY, "12133.....")) + "\n", Player.layout());
		p.run("wait 1");
		assertEquals("45", score());
		assertEquals(1, Player.saved().level);
		assertEquals(45, Player.saved().score);
	}

	@Test
	void aGroupIsItsSameColouredCatsSideBySideAndALoneCatDoesNothing() {
		Player p = new Player(Player.save(1, 0, rows("10.0......", "0100......")));
		p.resume();
		// The 0 at [0][0] has only 1s beside it and above it, and the 0 diagonal to it does not
		// join, so nothing is selected.
		p.tap(Board.instance.cells[0][0]);
		assertFalse(p.show().contains(" cat: "));
		p.tap(Board.instance.cells[2][0]);
		assertTrue(p.shows("\"3 cat: 45 score\""));
	}

	@Test
	void oneTapModeClearsAGroupAtTheFirstTap() {
		Player p = new Player("isOneTap=true", Player.save(1, 0, rows(EMPTY, "0001122...")));
		p.resume();
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 2");
		assertEquals("45", score());
	}

	@Test
	void reachingTheTargetWinsWithTheBonusAndNextKeepsTheScore() {
		Player p = new Player(Player.save(1, 0, rows(EMPTY, "00121.....")));
		p.resume();
		p.tap(Board.instance.cells[0][0]);
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 1.2");
		// The pair of 0s scores 20, and three cats remain for a 1400 bonus, so 20 + 1400 = 1420.
		assertTrue(p.shows("\"3 CAT REMAINING\\nBONUS: 1400\""));
		p.run("wait 3");
		assertTrue(p.shows("COMPLETE"));
		assertEquals(1420, LevelController.instance.score);
		p.tap("\"NEXT\"");
		p.run("wait 6");
		assertEquals(2, LevelProgress.instance.level);
		// Level 2 aims at 2500, with 1420 carried over and a new full board dealt.
		assertEquals(2500, LevelProgress.instance.target);
		assertEquals("1420", score());
		assertEquals(100, Player.layout().replaceAll("[^0-9]", "").length());
	}

	@Test
	void fallingShortLosesPaysOutRecordsAndReplayStartsAgain() {
		Player p = new Player(Player.save(1, 880, rows("..2121....", "0012121212")));
		p.resume();
		p.tap(Board.instance.cells[0][0]);
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 1.2");
		// From 880 the pair of 0s brings 900. Twelve cats remain, which earns no bonus, and 900
		// falls short of 1000.
		assertTrue(p.shows("\"12 CAT REMAINING\\nBONUS: 0\""));
		p.run("wait 5");
		assertTrue(p.shows("thua cuoc") && p.shows("\"You got 9 money!\""));
		// Losing pays 9 money on top of 50, clears the stored save, and records 900 as the high
		// score, in the score table and on the platform.
		assertEquals(59, LevelController.getMoney());
		assertEquals("", Prefs.getString("data", "?"));
		assertEquals(900, Prefs.getInt("highScore", 0));
		assertEquals(900, HighScores.load().scores[0]);
		assertTrue(p.printed().contains("platform: score 900"));

		p.tap("\"REPLAY\"");
		p.run("wait 6");
		assertEquals("0", score());
		assertEquals(1, LevelProgress.instance.level);
		p.run("key 40");
		p.tap("\"MENU\"");
		p.run("wait 0.5");
		p.tap("button records");
		// The lose forced by key 40 after replay recorded a 0, so the table lists 900 and then 0.
		assertTrue(p.printed().contains("platform: leaderboard [900, 0]"));
	}

	@Test
	void replayWhileTheBonusCountsUpShowsScoreZero() {
		Player p = new Player(Player.save(5, 880, rows(EMPTY, "000.......")));
		p.resume();
		p.tap(Board.instance.cells[0][0]);
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 1.4");
		// Clearing all three cats from 880 reaches 925. At 1.4 s the label has not reached 2925,
		// yet replay still resets it to 0.
		assertTrue(p.shows("\"REPLAY\"") && !score().equals("2925"));
		p.tap("\"REPLAY\"");
		p.run("wait 6");
		assertEquals("0", score());
	}

	@Test
	void reachingTheTargetInALevelPlaysTheWinBadge() {
		Player p = new Player(Player.save(1, 980, rows(EMPTY, "00122.....")));
		p.resume();
		assertFalse(p.shows("chien thang"));
		p.tap(Board.instance.cells[0][0]);
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 3");
		// 980 + 20 = 1000 meets the target mid-level. The badge shows at 260 460 while the
		// remaining 22 pair keeps play going.
		assertTrue(p.show().contains("image chien thang at 260 460"));
		assertEquals(LevelController.GameState.PLAYING, LevelController.instance.state);
	}

	@Test
	void pauseHoldsTheBoardAndMenuLeavesTheLevelAsOftenAsWanted() {
		Player p = new Player();
		p.tap("button new game");
		p.run("wait 0.5");
		p.tap("nut dung");
		p.run("wait 6");
		assertTrue(p.shows("\"PAUSE\""));
		assertEquals(LevelController.GameState.START, LevelController.instance.state);
		p.tap("\"RESUME\"");
		p.run("wait 6");
		assertEquals(LevelController.GameState.PLAYING, LevelController.instance.state);
		for (int i = 0; i < 3; i++) {
			p.tap("nut dung");
			p.tap("\"MENU\"");
			p.run("wait 0.5");
			assertTrue(p.shows("button new game") && !p.shows("MAN HINH CHOI GAME"));
			p.tap("button new game");
			p.tap("\"Yes\"");
			p.run("wait 6");
		}
		// Three rounds of menu and restart leave one play screen, one pause button and one board
		// of 100 cats, not copies.
		assertEquals(1, p.count("MAN HINH CHOI GAME"));
		assertEquals(1, p.count("nut dung"));
		assertEquals(100, p.show().split("\nimage cat\\d ", -1).length - 1);
	}

	@Test
	void theHudSoundButtonFlipsSoundAndMusic() {
		Player p = new Player("isMusic=false");
		p.newGame();
		p.tap("nut sound on");
		assertTrue(p.shows("nut sound off"));
		assertFalse(Settings.soundOn || Settings.musicOn);
		assertFalse(Prefs.getBoolean("isSound", true) || Prefs.getBoolean("isMusic", true));
		p.printed();
		CatTile cat = Player.catInAGroup();
		p.tap(cat);
		p.tap(cat);
		p.run("wait 2");
		assertFalse(p.printed().contains("sound "));
		p.tap("nut sound off");
		assertTrue(Settings.soundOn && Settings.musicOn);
	}

	@Test
	void keysOpenTheResultScreens() {
		Player p = new Player();
		p.newGame();
		// Key 66 opens the win screen and key 40 the lose screen, each inside the settings frame.
		p.run("key 66", "wait 2");
		assertTrue(p.shows("COMPLETE") && p.shows("\"NEXT\"") && p.shows("khung cai dat"));
		p = new Player();
		p.newGame();
		p.run("key 40", "wait 0.5");
		assertTrue(p.shows("thua cuoc") && p.shows("\"REPLAY\"") && p.shows("khung cai dat"));
	}
}
