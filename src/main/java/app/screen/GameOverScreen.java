package app.screen;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.g;

import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.system.Sounds;
import game.level.LevelController;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

public class GameOverScreen extends UiGroup {

	/**
	 * Plays the game-over sound every time one is built, after the UI is in place.
	 */
	public GameOverScreen(e parent) {
		super(parent);
		buildGameOverUi();
		Sounds.play("EffectGameOver.mp3");
	}

	private void buildGameOverUi() {
		d frame = new d(AtlasRegions.find(MenuScreen.atlas, "khung cai dat"));
		b(frame);
		frame.a(0f, 0f, 1);

		d title = new d(AtlasRegions.find(
						MenuScreen.atlas, "thua cuoc"));
		b(title);
		title.a(0f, 200f, 1);
		g options = new g();
		b(options);
		options.P();

		MenuButton retry = Labels.createTextButton(AtlasRegions.find(
						MenuScreen.atlas, "one tap"), "REPLAY", Fonts.button);
		options.N().d(100f);
		options.d(retry);
		retry.label.b(0f, 10f);
		retry.a(new ClickHandler() {
			@Override
			public void b(f actor, float x, float y) {
				super.b(actor, x, y);
				GameOverScreen.this.G();
				// REPLAY resets the current level through LevelController.
				LevelController.instance.resetLevel();
			}
		});

		MenuButton back = Labels.createTextButton(AtlasRegions.find(
						MenuScreen.atlas, "support"), "MENU", Fonts.button);
		options.N().d(40f);
		options.d(back);
		back.label.b(0f, 10f);
		back.a(new ClickHandler() {
			@Override
			public void b(f actor, float x, float y) {
				super.b(actor, x, y);
				GameOverScreen.this.G();
				// MENU stops the level before opening a fresh MenuScreen on the ui layer.
				LevelController.instance.stopLevel();
				new MenuScreen(Display.getLayer(GameLayer.ui));
			}
		});
	}
}
