/*
 * Checks that stored state outlives the process. The test changes preferences in-process, then
 * starts the launcher as a new JVM on the same class path and prefs folder. It feeds the launcher
 * commands on standard input and reads what it prints.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import game.level.LevelController;
import ze.gamegdx.Player;

class DesktopLauncherTest {

	@Test
	void whatWasStoredIsThereAfterARestart() throws Exception {
		Player p = new Player("highScore=4321", "isOpenedItem0=true", "countItem0=2");
		p.newGame();
		p.tap("nut sound on");
		// Money becomes 50 + 727 = 777.
		LevelController.addMoney(727);

		// Standard error is merged into the output the test reads.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "-Dprefs.dir=" + System.getProperty("prefs.dir"),
				"game.DesktopLauncher").redirectErrorStream(true).start();
		game.getOutputStream().write("wait 1\nshow\ntap 0 -50\nwait 6\nshow\nquit\n".getBytes(StandardCharsets.UTF_8));
		// Closing standard input ends the command stream after quit.
		game.getOutputStream().close();
		String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(0, game.waitFor(), out);
		assertTrue(out.contains("label \"777\"") && out.contains("label \"4321\""), out);
		assertTrue(out.contains("image nut sound off") && out.contains("image item1") && out.contains("label \"2\""), out);
		// No line starts with sound, because sound was muted before the restart.
		assertFalse(out.matches("(?s).*(^|\n)sound .*"), out);
		assertEquals(100, out.split("\nimage cat\\d ", -1).length - 1, out);
	}
}
