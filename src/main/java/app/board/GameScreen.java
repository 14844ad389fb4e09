/*
 * Game screen actor that holds the play area in stacked groups plus a power-up panel, and
 * registers itself as the static instance other classes use. Children draw in the order they were
 * added. The background in layerRoot sits lowest, selection glows in layerBoard lie under the
 * board in layerEffects, and layerCats and the buttons lie above. startNewGame replaces the Board,
 * applies the stored level and resets the tile selection state.
 */
package app.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import game.MainGame;
import app.progress.LevelProgress;
import app.screen.GameOverScreen;
import app.screen.LevelClearScreen;
import app.screen.MenuScreen;
import ze.core.screen.BaseScreen;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ui.widget.UiUtils;

public class GameScreen extends BaseScreen {
	
	public static GameScreen instance;

	public Group layerBoard, layerEffects, layerButtons, layerCats, layerRoot;
	public ItemPanel itemPanel;
	boolean paused;

	public GameScreen(Group parent) {
		instance = this;
		parent.addActor(this);
		buildLayers();
		buildItemPanel();

	}

	private void buildLayers() {
		layerRoot = new Group();
		addActor(layerRoot);

		layerBoard = new Group();
		addActor(layerBoard);

		layerEffects = new Group();
		addActor(layerEffects);

		layerCats = new Group();
		addActor(layerCats);

		layerButtons = new Group();
		addActor(layerButtons);

		Image background = new Image(AtlasRegions.find(MenuScreen.atlas, "MAN HINH CHOI GAME"));
		layerRoot.addActor(background);
		UiUtils.fillScreen(background);
	}

	@Override
	public void act(float delta) {
		// While paused, no child actions or animations advance, but the keys below are still
		// polled.
		if(!paused) super.act(delta);

		// Key shortcuts that open the result screens
		if(Gdx.input.isKeyJustPressed(Input.Keys.ENTER)){
			new LevelClearScreen(Display.getLayer(GameLayer.ui));
		} else if(Gdx.input.isKeyJustPressed(Input.Keys.L)){
			new GameOverScreen(Display.getLayer(GameLayer.ui));
		}
	}

	public void startNewGame(){
		if(Board.instance != null) Board.instance.remove();

		MainGame.getInstance().setLevel(LevelProgress.instance.level);

		// Levels up to 10 use four cat types and later ones five, so level 11 gets 5.
		int colorCount = LevelProgress.instance.level <= 10 ? 4 : 5;
		layerEffects.addActor(new Board( 10, 10, colorCount));
		// A fresh board starts with taps allowed and nothing selected, whatever the previous game
		// left.
		CatTile.tapsEnabled = true;
		CatTile.selected.clear();
	}

	void buildItemPanel(){
		itemPanel = new ItemPanel();
		layerButtons.addActor(itemPanel);
		itemPanel.setPosition(350, -Display.getHeight() / 2 + 120, Align.topRight );
	}


	public void clearLayer(){
		// Removes every selection glow; setSelection calls this before new glows are added.
		layerBoard.clearChildren();
	}

	public void setPaused(boolean paused){
		this.paused = paused;
	}

	// Removes this screen, with the board, guides and dialogs in it, from its layer
	public void stop(){
		remove();
	}

	// Effects go above the Board, which layerEffects also holds
	public void addEffect(Actor actor){
		layerEffects.addActor(actor);
	}
}
