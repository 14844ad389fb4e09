/*
 * Shows a modal pause panel: a backdrop, the shared frame image from MenuScreen.atlas, a PAUSE
 * title and two buttons in a two-column table. MENU closes the panel, stops the level through
 * LevelController.instance, builds a fresh MenuScreen on the ui layer and unpauses GameScreen;
 * RESUME only closes the panel and unpauses. Both handlers need GameScreen.instance set while
 * paused.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.Align;
import app.board.GameScreen;
import game.level.LevelController;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.graphics.Backdrop;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import ze.gamegdx.ui.widget.UiUtils;

public class PauseScreen extends UiGroup
{
	public PauseScreen(Group parent)
	{
		super(parent);
		buildPauseMenu();
	}

	private void buildPauseMenu()
	{
		Backdrop backdrop = UiUtils.createBackdrop();
		addActor(backdrop);
		Image frame = new Image(
				AtlasRegions.find(
						MenuScreen.atlas, "Layer 3 copy"));
		addActor(frame);
		frame.setPosition(0, 0, Align.center);
		Table content = new Table();
		addActor(content);
		content.center();
		Label titleLabel = Labels.createLabel("PAUSE",
				Fonts.text);
		titleLabel.setScale(1f);
		// colspan(2) lets the title span both button columns of the row below.
		content.add(titleLabel).colspan(2);
		content.row().space(30f);

		MenuButton menuButton = Labels
				.createTextButton(
						AtlasRegions.find(
								MenuScreen.atlas, "btnBlank"),
						"MENU", Fonts.button);
		content.add(menuButton);
		menuButton.label.setScale(.7f);
		menuButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				close();
				// The level is stopped before the new menu is built, and the game screen is
				// unpaused last.
				LevelController.instance.stopLevel();
				new MenuScreen(Display.getLayer(GameLayer.ui));
				GameScreen.instance.setPaused(false);
			}
		});

		MenuButton resume = Labels.createTextButton(
				AtlasRegions.find(
						MenuScreen.atlas, "btnBlank"),
				"RESUME",
				Fonts.button);
		content.add(resume);
		resume.label.setScale(.7f);
		resume.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				close();
				GameScreen.instance.setPaused(false);
			}
		});
	}
}
