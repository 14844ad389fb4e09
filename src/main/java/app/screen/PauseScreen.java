package app.screen;

import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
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

/**
 * Pause overlay. It reuses MenuScreen's static atlas, so it needs the MenuScreen class loaded for
 * that atlas.
 */
public class PauseScreen extends UiGroup
{
	public PauseScreen(e parent)
	{
		super(parent);
		buildPauseMenu();
	}

	private void buildPauseMenu()
	{
		Backdrop backdrop = UiUtils.createBackdrop();
		b(backdrop);
		d layer3c = new d(
				AtlasRegions.find(
						MenuScreen.atlas, "Layer 3 copy"));
		b(layer3c);
		layer3c.a(0, 0, 1);
		g table4 = new g();
		b(table4);
		table4.P();
		com.badlogic.gdx.f.a.b.e yourscoreLabel = Labels.createLabel("PAUSE",
				Fonts.text);
		yourscoreLabel.i(1f);
		table4.d(yourscoreLabel).a(2);
		table4.N().c(30f);

		MenuButton pause = Labels
				.createTextButton(
						AtlasRegions.find(
								MenuScreen.atlas, "btnBlank"),
						"MENU", Fonts.button);
		table4.d(pause);
		pause.label.i(.7f);
		pause.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				// The level is stopped before the new menu is built on the ui layer. Pausing is
				// cleared last, so the game is not left paused behind the menu.
				close();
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
		table4.d(resume);
		resume.label.i(.7f);
		resume.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				// Resuming only closes this overlay and clears the paused flag. The level keeps
				// its state.
				close();
				GameScreen.instance.setPaused(false);
			}
		});
	}
}
