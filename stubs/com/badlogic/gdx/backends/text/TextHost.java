// Stand-in for libGDX's desktop backend: a headless application whose frames run in game time, one
// after each typed command, with taps and keys from the commands, sounds printed, and a stand-in GPU.
package com.badlogic.gdx.backends.text;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

public class TextHost extends HeadlessApplication {
	public static PrintStream out = System.out;
	/** The screen's size; game points have their origin at its centre. */
	static final int WIDTH = 720, HEIGHT = 1280;
	int key = -1; // the key just pressed, -1 for none
	InputProcessor processor;

	public TextHost(ApplicationListener app) {
		super(app);
		Gdx.gl = Gdx.gl20 = StandInGL.create();
		Gdx.graphics = new MockGraphics() {
			// Every frame counts as one sixtieth of a second, unlike the desktop backend, which
			// measures the real time between frames, so "wait 0.5" runs 30 frames whatever the
			// clock says.
			@Override
			public float getDeltaTime() { return 1 / 60f; }

			@Override
			public int getWidth() { return WIDTH; }

			@Override
			public int getHeight() { return HEIGHT; }
		};
		Gdx.input = new MockInput() {
			@Override
			public boolean isKeyJustPressed(int k) { return k == key; }

			@Override
			public void setInputProcessor(InputProcessor p) { processor = p; }
		};
		Gdx.audio = new MockAudio() {
			@Override
			public Sound newSound(FileHandle file) {
				return new MockSound() {
					// Playing a sound only prints its file name and gives 0, unlike the desktop
					// backend, which plays the audio and returns an id for that playing instance.
					@Override
					public long play() {
						out.println("sound " + file.name());
						return 0;
					}
				};
			}
		};
		app.create();
		frame();
	}

	/** The frames run on the commands' thread, in game time, and not in a loop of their own. */
	@Override
	protected void mainLoop() {}

	void frame() {
		listener.render();
		key = -1;
	}

	/** Runs one command, then one frame; false for quit. */
	public boolean exec(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "quit": return false;
			case "tap":
				if (processor == null) break;
				int x = Math.round(Float.parseFloat(w[1]) + WIDTH / 2f), y = Math.round(HEIGHT / 2f - Float.parseFloat(w[2]));
				processor.touchDown(x, y, 0, Input.Buttons.LEFT);
				processor.touchUp(x, y, 0, Input.Buttons.LEFT);
				break;
			case "key": key = Integer.parseInt(w[1]); break;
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

	/** One line per visible image, button and label on screen, in drawing order. */
	public String show() {
		StringBuilder s = new StringBuilder();
		if (processor instanceof Stage) list(((Stage) processor).getRoot(), 1, s);
		return s.toString();
	}

	void list(Actor a, float alpha, StringBuilder s) {
		alpha *= a.getColor().a;
		if (!a.isVisible() || alpha <= 0) return;
		String kind = null, name = null;
		if (a instanceof Button) {
			kind = "button";
			name = name(((Button) a).getStyle().up);
		} else if (a instanceof Image) {
			kind = "image";
			name = name(((Image) a).getDrawable());
		} else if (a instanceof Label) {
			kind = "label";
			name = '"' + ((Label) a).getText().toString().replace("\n", "\\n") + '"';
		}
		if (kind != null) {
			float x0 = Float.MAX_VALUE, y0 = Float.MAX_VALUE, x1 = -Float.MAX_VALUE, y1 = -Float.MAX_VALUE;
			for (int c = 0; c < 4; c++) {
				Vector2 p = a.localToStageCoordinates(new Vector2(c % 2 * a.getWidth(), c / 2 * a.getHeight()));
				x0 = Math.min(x0, p.x);
				x1 = Math.max(x1, p.x);
				y0 = Math.min(y0, p.y);
				y1 = Math.max(y1, p.y);
			}
			if (x0 < WIDTH / 2 && x1 > -WIDTH / 2 && y0 < HEIGHT / 2 && y1 > -HEIGHT / 2)
				s.append(kind).append(' ').append(name).append(" at ").append(Math.round((x0 + x1) / 2)).append(' ')
						.append(Math.round((y0 + y1) / 2)).append(" size ").append(Math.round(x1 - x0)).append(' ')
						.append(Math.round(y1 - y0)).append('\n');
		}
		if (a instanceof Group) for (Actor c : ((Group) a).getChildren().toArray(Actor.class)) list(c, alpha, s);
	}

	static String name(Drawable drawable) {
		Object r = drawable instanceof TextureRegionDrawable ? ((TextureRegionDrawable) drawable).getRegion() : null;
		return r instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) r).name : "?";
	}
}
