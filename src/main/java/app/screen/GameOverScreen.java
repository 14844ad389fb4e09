/*
 * Builds the game-over panel on the given parent: a centered frame, a title 200 above center, and
 * a table with a REPLAY and a MENU button, then plays the game-over sound. Both buttons first
 * clear this group's children so the panel disappears, then hand control to LevelController:
 * REPLAY resets the level, while MENU stops it and opens a fresh MenuScreen on the ui layer.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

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

	public GameOverScreen(Group parent) {
		super(parent);
		buildGameOverUi();
		Sounds.play("EffectGameOver.mp3");
	}

	private void buildGameOverUi() {
		Image frame = new Image(AtlasRegions.find(MenuScreen.atlas, "khung cai dat"));
		addActor(frame);
		frame.setPosition(0f, 0f, Align.center);

		Image title = new Image(AtlasRegions.find(
						MenuScreen.atlas, "thua cuoc"));
		addActor(title);
		title.setPosition(0f, 200f, Align.center);
		Table options = new Table();
		addActor(options);
		options.center();

		MenuButton retry = Labels.createTextButton(AtlasRegions.find(
						MenuScreen.atlas, "one tap"), "REPLAY", Fonts.button);
		// spaceTop(100) leaves a gap between the title area and the first button; the second row
		// uses 40 between the two buttons.
		options.row().spaceTop(100f);
		options.add(retry);
		// Nudges the text 10 up inside the button art.
		retry.label.moveBy(0f, 10f);
		retry.addListener(new ClickHandler() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameOverScreen.this.clearChildren();
				LevelController.instance.resetLevel();
			}
		});

		MenuButton back = Labels.createTextButton(AtlasRegions.find(
						MenuScreen.atlas, "support"), "MENU", Fonts.button);
		options.row().spaceTop(40f);
		options.add(back);
		back.label.moveBy(0f, 10f);
		back.addListener(new ClickHandler() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameOverScreen.this.clearChildren();
				LevelController.instance.stopLevel();
				new MenuScreen(Display.getLayer(GameLayer.ui));
			}
		});
	}
}
