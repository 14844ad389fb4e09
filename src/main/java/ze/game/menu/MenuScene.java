/*
 * Sets up the menu scene: creates fonts and particle effects, fills the sprite layer with the
 * background, reports the Menu screen, then opens MenuScreen on the ui layer.
 */
package ze.game.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import game.MainGame;
import ze.core.screen.BaseScreen;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.effects.ParticleEffects;
import app.screen.LuckySpinScreen;
import app.screen.MenuScreen;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.UiUtils;

public class MenuScene extends BaseScreen {

	@Override
	public void create() {
		new Fonts();
		new ParticleEffects();
		buildMenu();
		new MenuScreen(Display.getLayer(GameLayer.ui));
	}

	@Override
	public void onBack() {

	}

	private void buildMenu() {
		Image bg = new Image(AtlasRegions.find(
						MenuScreen.atlas, "bgmenu"));
		Display.getLayer(GameLayer.sprite).addActor(bg);
		UiUtils.fillScreen(bg);
		MainGame.getInstance().trackScreen("Menu");
	}

	static boolean shown;
	
	@Override
	public void update() {
		// Keeps the lucky-spin countdown running whenever this scene updates, even with the spin
		// screen closed.
		LuckySpinScreen.tickTimer();
	}

	@Override
	public void show() {
		super.show();
		// The flag is static, so onMenuShown fires only on the first show.
		if (!shown) {
			shown = true;
			MainGame.getInstance().onMenuShown();
		}
	}
}
