/*
 * Checks level targets against a table, and checks the order and length of the high-score table.
 */
package app.progress;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import game.level.LevelController;
import ze.gamegdx.Player;

class LevelProgressTest {

	@Test
	void targetsRiseByLevelAndStepAboveAScoreAlreadyThere() {
		new Player();
		new LevelController();
		// Each row is level, score already there, and expected target. Level 3 aims at 4000 from
		// zero, but at 5500 when 4350 is already scored.
		int[][] levelScoreTarget = {{1, 0, 1000}, {3, 0, 4000}, {10, 0, 14500}, {11, 0, 21000}, {3, 4350, 5500},
				{12, 30000, 31500}, {13, 30000, 32000}};
		for (int[] c : levelScoreTarget) {
			LevelController.instance.score = c[1];
			assertEquals(c[2], new LevelProgress(c[0]).target, "level " + c[0] + ", score " + c[1]);
		}
	}

	@Test
	void theScoreTableKeepsTheFiveBestBestFirst() {
		new Player();
		for (int score : new int[] {300, 100, 500, 200, 400, 600, 50, 400, 300})
			HighScores.addScore(score);
		// After nine scores, the five highest remain in descending order, with the duplicate 400
		// kept twice.
		assertArrayEquals(new int[] {600, 500, 400, 400, 300}, HighScores.load().scores);
	}
}
