// Stand-in for libGDX's Gdx (shrunk name f_2), for the text host: b = Graphics, d = Input.
package com.badlogic.gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;

public class f_2 {
	public static final Graphics b = new Graphics();
	public static final Input d = new Input();

	public static class Graphics {
		public float delta = 1 / 60f;

		public float f() { return delta; } // getDeltaTime
	}

	public static class Input {
		public int key = -1; // the key just pressed, -1 for none
		public Stage stage;

		public boolean c(int k) { return k == key; } // isKeyJustPressed

		public void setInputProcessor(Stage s) { stage = s; }
	}
}
