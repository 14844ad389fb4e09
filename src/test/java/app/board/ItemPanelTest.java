/*
 * Drives the item panel through Player. Each test seeds stored values and a saved board, resumes,
 * taps item buttons and cells, lets game time pass with wait, and checks the screen, the layout
 * and the stored counts. Button itemN keeps its count and unlock flag under index N-1.
 */
package app.board;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import game.level.LevelController;
import ze.gamegdx.Player;
import ze.gamegdx.Prefs;

class ItemPanelTest {

	static final String EMPTY = "..........";
	/**
	 * Seven empty rows over three full rows of ten, so thirty cats of types 0 to 3 sit at the
	 * bottom.
	 */
	static final String[] BOARD = {EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, "0011223300", "1122330011", "0011223300"};

	/**
	 * Sorts a layout's characters, so two layouts compare by the cats they hold and not by where
	 * the cats stand.
	 */
	static String sorted(String layout) {
		char[] c = layout.toCharArray();
		Arrays.sort(c);
		return new String(c);
	}

	@Test
	void levelTwoUnlocksTheHammerWhichRecoloursACat() {
		Player p = new Player(Player.save(2, 0, BOARD));
		p.resume();
		assertTrue(p.shows("item1") && p.shows("\"GUIDE\""));
		// Reaching level two grants four hammer uses and unlocks the hammer.
		assertEquals(4, Prefs.getInt("countItem0", 0));
		assertTrue(Prefs.getBoolean("isOpenedItem0", false));
		p.tap("item1");
		assertTrue(p.shows("\"CLICK A CAT TO CHANGE COLOR\""));
		CatTile cat = Board.instance.cells[0][0];
		p.tap(cat);
		p.run("wait 1");
		assertTrue(p.shows("\"Choose one cat to change!\""));
		// Picking button cat4 sets the tapped cat to type 2 and spends one use.
		p.tap("button cat4");
		p.run("wait 0.5");
		assertEquals(2, cat.type);
		assertEquals(3, Prefs.getInt("countItem0", 0));
		assertTrue(p.shows("\"GOOD JOB!\""));
		assertEquals(2, Player.saved().values[0]);
	}

	@Test
	void shuffleRegroupsTheSameCatsOnTheSameCells() {
		Player p = new Player("isOpenedItem1=true", "countItem1=4", Player.save(1, 0, BOARD));
		p.resume();
		String before = Player.layout();
		p.tap("item2");
		assertTrue(p.shows("\"CLICK A CAT TO SHUFFLE\""));
		// A second tap on the same item cancels the pending shuffle.
		p.tap("item2");
		p.run("wait 0.5");
		assertFalse(p.shows("\"CLICK A CAT TO SHUFFLE\""));
		p.tap("item2");
		p.tap(Board.instance.cells[0][0]);
		p.run("wait 1");
		assertEquals(sorted(before), sorted(Player.layout()));
		assertEquals(before.replaceAll("\\d", "x"), Player.layout().replaceAll("\\d", "x"));
		assertEquals(3, Prefs.getInt("countItem1", 0));
	}

	@Test
	void rocketsClearTheColumnAndBombsTheNeighbours() {
		Player p = new Player("isOpenedItem2=true", "countItem2=4", "isOpenedItem3=true", "countItem3=4",
				Player.save(1, 0, BOARD));
		p.resume();
		p.tap("item3");
		// The rocket on column 4 clears that column's three cats, so thirty become twenty-seven.
		p.tap(Board.instance.cells[4][1]);
		p.run("wait 2");
		assertEquals(LevelController.groupScore(3), LevelController.instance.score);
		assertEquals(27, Player.layout().replaceAll("[^0-9]", "").length());
		p.tap("item4");
		// By now the columns have closed up, and the bomb takes nine cats around [4][1], leaving
		// eighteen.
		p.tap(Board.instance.cells[4][1]);
		p.run("wait 2");
		assertEquals(LevelController.groupScore(3) + LevelController.groupScore(9),
				LevelController.instance.score);
		assertEquals(18, Player.layout().replaceAll("[^0-9]", "").length());
		assertEquals(3, Prefs.getInt("countItem2", 0));
		assertEquals(3, Prefs.getInt("countItem3", 0));
	}

	@Test
	void theShopSellsUsesForMoneyAndRefusesWithTooLittle() {
		Player p = new Player("isOpenedItem0=true", "countItem0=0", Player.save(1, 0, BOARD));
		p.resume();
		assertTrue(p.shows("nut cong"));
		p.tap("item1");
		p.run("wait 0.5");
		assertTrue(p.shows("\"BUY ITEM\"") && p.shows("\"X9\""));
		// With 50 money the 60 offer is refused, and neither money nor count changes.
		p.tap("\"60\"");
		p.run("wait 0.5");
		assertTrue(p.shows("\"Not enough money!\""));
		assertEquals(50, LevelController.getMoney());
		assertEquals(0, Prefs.getInt("countItem0", -1));
		LevelController.addMoney(120);
		// Topped up to 170, the purchase adds three uses and leaves no money.
		p.tap("\"170\"");
		p.run("wait 0.5");
		assertTrue(p.shows("\"+3\""));
		assertEquals(0, LevelController.getMoney());
		assertEquals(3, Prefs.getInt("countItem0", 0));
		p.tap("button nut_xoa");
		p.run("wait 0.5");
		// Closing the shop removes it, and with uses left the plus badge is gone too.
		assertFalse(p.shows("\"BUY ITEM\"") || p.shows("nut cong"));
	}
}
