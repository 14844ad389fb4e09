/*
 * Sets up the game and gives other code one place to reach the platform. The constructor stores
 * the Assets object and this instance in static fields. create loads the assets, sets up a 720 by
 * 1280 display and opens the menu scene. The other methods keep level numbers or pass requests on
 * to Assets.
 */
package game;

import com.badlogic.gdx.graphics.g2d.Batch;

import ze.game.menu.MenuScene;
import ze.core.engine.BaseGame;
import ze.core.screen.Display;
import ze.ads.callbacks.VideoAdCallback;
import ze.platform.Assets;

public class MainGame extends BaseGame{
	
	public static MainGame instance;
	public static int lastLevel;
	public static int currentLevel = -1;
	public static String atlasName = "tl100";

	static Assets assets;
	
	public static Assets getAssets(){
		return assets;
	}

	public static MainGame getInstance(){
		return instance;
	}

	public MainGame(Assets assets){
		// The static fields hold whatever the latest constructor set. Until one runs, getAssets
		// returns null.
		this.assets = assets;
		MainGame.instance = this;
	}
	
	private void setupViewport(){
		final float width = 720;
		final float height = 1280;
		Display.setup(width, height, -width/2, -height/2, new Display.ViewportListener(){
			@Override
			public void onResize(Batch batch, float width, float height) {}
			@Override
			public void onDraw(Batch batch, float width, float height) {}
		});
	}

	public static MenuScene createStartScreen(){
		return new MenuScene();
	}
	
	@Override
	public void create () {
		getAssets().load();
		setupViewport();
		setScreen(createStartScreen());
	}

	@Override
	public void render () {
		super.render();
	}

	public void setLevel(int level){
		// Since currentLevel starts at -1, the first setLevel(3) leaves lastLevel at -1 and
		// currentLevel at 3.
		lastLevel = currentLevel;
		currentLevel = level;
	}

	public void trackScreen(String name){
		getAssets().show(name);
	}

	public void onMenuShown(){
		getAssets().onMenuShown();
	}

	public void showRecords(){
		getAssets().showLeaderboard();
	}

	public void rateApp(){
		getAssets().rate();
	}

	public boolean isSpinEnabled(){
		// The spin is enabled exactly when a video ad is ready.
		return isVideoAdReady();
	}

	public boolean isVideoAdReady(){
		return getAssets().isVideoAdReady();
	}

	public void showVideoAd(VideoAdCallback callback){
		getAssets().showVideoAd(callback);
	}

}
