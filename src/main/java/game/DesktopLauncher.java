package game;

import com.badlogic.gdx.backends.text.TextHost;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import ze.platform.StandInPlatform;

/** Starts the game in the text host, with the platform stand-in. */
public class DesktopLauncher {

	public static void main(String[] args) throws Exception {
		new TextHost(new MainGame(new StandInPlatform())).run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
