// Stand-in for libGDX's desktop backend: a text host running frames in game time on typed commands.
package com.badlogic.gdx.backends.text;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.f_2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

public class TextHost {
	public static PrintStream out = System.out;
	final ApplicationListener app;

	public TextHost(ApplicationListener app) {
		this.app = app;
		app.create();
		frame();
	}

	void frame() {
		f_2.b.delta = 1 / 60f;
		app.render();
		f_2.d.key = -1;
	}

	/** Runs one command, then one frame; false for quit. */
	public boolean exec(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "quit": return false;
			case "tap":
				Stage s = f_2.d.stage;
				if (s != null) s.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "key": f_2.d.key = Integer.parseInt(w[1]); break;
			case "wait": for (int n = Math.round(Float.parseFloat(w[1]) * 60); n > 0; n--) frame(); break;
			case "show": out.print(show()); break;
			default: return true;
		}
		frame();
		return true;
	}

	public void run(BufferedReader in) {
		try {
			for (String l; (l = in.readLine()) != null && exec(l); ) ;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String show() {
		Stage s = f_2.d.stage;
		return s == null ? "" : s.show();
	}
}
