/*
 * Exercises the lucky spin opened from the menu's spinstart1 image. The tests cover video
 * watching, the reward chosen by the wheel's final angle, and a countdown that blocks another
 * video.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import game.level.LevelController;
import ze.gamegdx.Player;
import ze.gamegdx.Prefs;

class LuckySpinScreenTest {

	@Test
	void aSpinGrantsTheRewardOfTheSectorUnderThePointer() {
		Player p = new Player();
		p.tap("image spinstart1");
		p.run("wait 0.5");
		assertTrue(p.shows("button nut xem video") && p.shows("\"50\"") && p.shows("\"Lucky Spin\""));
		// printed drains the output so far, so the next check sees only new lines.
		p.printed();
		p.tap("button nut xem video");
		assertTrue(p.printed().contains("platform: video watched"));
		p.run("wait 7.5");
		p.tap("button nut xem video");
		p.run("wait 1.5");
		LuckySpinScreen spin = LuckySpinScreen.instance;
		LuckySpinScreen.Reward reward = spin.rewardFor(spin.sectorFromAngle(spin.wheel.getRotation()));
		assertTrue(p.shows("\"You got " + reward.amount + " " + reward.type + "\""));
		if (reward.type == LuckySpinScreen.RewardType.MONEY) assertEquals(50 + reward.amount, LevelController.getMoney());
		else assertEquals(reward.amount, Prefs.getInt("countItem0", 0));
		// After the spin a countdown label reads 00:0 and one digit, and a tap in that time
		// watches no video.
		assertTrue(p.show().matches("(?s).*label \"00:0\\d\".*"));
		p.tap("button nut xem video");
		assertFalse(p.printed().contains("video watched"));

		p.tap("button nut tro ve");
		// Ten seconds spent away let the countdown run out, so the video plays again.
		p.run("wait 10");
		p.tap("image spinstart1");
		p.run("wait 0.5");
		p.tap("button nut xem video");
		assertTrue(p.printed().contains("platform: video watched"));
	}

	@Test
	void evenSectorsGiveItemsAndOddSectorsMoney() {
		new Player().tap("image spinstart1");
		// The amounts run by sector from 0 to 7, so odd sector 3, for one, pays 150 money.
		int[] amounts = {1, 50, 2, 150, 3, 300, 5, 450};
		for (int sector = 0; sector < 8; sector++) {
			LuckySpinScreen.Reward reward = LuckySpinScreen.instance.rewardFor(sector);
			assertEquals(sector % 2 == 0 ? LuckySpinScreen.RewardType.ITEM : LuckySpinScreen.RewardType.MONEY, reward.type);
			assertEquals(amounts[sector], reward.amount);
		}
	}

	@Test
	void theWheelAngleSelectsAFortyFiveDegreeSector() {
		new Player().tap("image spinstart1");
		LuckySpinScreen spin = LuckySpinScreen.instance;
		// 3130 degrees is 250 after whole turns, and 250 / 45 gives sector 5. 224.9 still gives 4,
		// because 225 is exactly where sector 5 begins.
		assertEquals(5, spin.sectorFromAngle(3130));
		assertEquals(4, spin.sectorFromAngle(224.9f));
		assertEquals(5, spin.sectorFromAngle(225));
	}
}
