package game.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;

import game.MainGame;
import ze.effects.ItemDefaults;
import ze.effects.ParticleEffects;
import app.board.Board;
import app.board.CatTile;
import app.board.ChooseCatDialog;
import app.board.GameScreen;
import app.board.ItemPanel;
import app.board.ItemSlot;
import app.progress.HighScores;
import app.progress.LevelProgress;
import app.progress.SaveData;
import app.screen.BuyScreen;
import app.screen.GameOverScreen;
import app.screen.ItemGuideScreen;
import app.screen.LevelClearScreen;
import app.screen.LuckySpinScreen;
import app.screen.MenuScreen;
import app.screen.PlayScreen;
import ze.core.graphics.particles.ParticleActor;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.system.Sounds;
import ze.core.scene.actions.Actions;
import ze.core.scene.actions.Actions.ActionCallback;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.Prefs;
import ze.gamegdx.ui.widget.Labels;

/**
 * Drives the current level: score, power-ups, saving, money and the on-screen effects. The last
 * one built is reachable as instance.
 */
public class LevelController {

	public static LevelController instance;

	// Game instance data
	public int score;
	public GameState state;

	ParticleActor effectActor;
	Label scoreLabel;
	Json json = new Json();

	public enum GameState {
		START, PLAYING, END
	}

	// Initializes all game-related classes
	public LevelController(){
		instance = this;
		new PlayScreen(Display.getLayer(GameLayer.ui));
		new GameScreen(Display.getLayer(GameLayer.sprite));
		new LevelProgress(1);
	}

	// Starts a level: starts the game screen, sets up the board and reports the in-game event
	public void startLevel(){
		state = GameState.START;
		GameScreen.instance.startNewGame();
		configureBoard();
		MainGame.getAssets().show("inGame");
	}

	// Resumes a level: loads the saved game, marks a reached goal, and either ends the level when no moves are left or sets up the board
	public void resumeLevel(){
		state = GameState.START;
		GameScreen.instance.startNewGame();

		// With no saved game this returns early, so the score, board and level stay as they were.
		loadGame();

		if(Board.instance.isGoalReached())
			PlayScreen.instance.placeWinLabel();

		// This path skips configureBoard, so there is no save and no level intro.
		if(Board.instance.noMovesLeft()){
			Board.instance.refreshCells();
			new LevelClearScreen(Display.getLayer(GameLayer.ui));
		} else
			configureBoard();

		MainGame.getAssets().show("inGame");
	}

	// Sets up the game board: settles cells, updates UI labels, saves game state, and shows level intro
	void configureBoard(){
		Board.instance.settleCells();

		PlayScreen.instance.setScore(score);
		PlayScreen.instance.setStage(LevelProgress.instance.level);
		PlayScreen.instance.setTarget(LevelProgress.instance.target);
		PlayScreen.instance.winLabel.setVisible(false);

		// Saves after the cells settle, so the stored board is the settled one.
		saveGame();

		showLevelIntro();
	}

	// Stops the game screen and hides the play screen
	public void stopLevel(){
		GameScreen.instance.stop();
		PlayScreen.instance.close();
	}

	// Activates a power-up based on slot index (0 hammer, 1 shuffle, 2 rockets, 3 bombs): calls specific power-up method, updates slot, and handles animations
	public void usePowerup(int slotIndex, CatTile tile){
		switch(slotIndex){
			case 0: useHammer(tile); break;
			case 1: useShuffle(); break;
			case 2: useRockets(tile); break;
			case 3: useBombs(tile); break;
		}

		// This runs even when no case matches, so slotIndex must be a valid index into slots.
		GameScreen.instance.itemPanel.slots[slotIndex].useItem();

		// The hammer calls closeItemGuide later, from finishMove, once a cat has been chosen.
		if(slotIndex != 0)
			closeItemGuide();

		ParticleEffects.removeGuide(0);
	}

	// Closes the item guide, showing a short congratulation first when the guide was just shown
	void closeItemGuide(){
		// Only unlockPowerup sets shown. The first use after an unlock shows the hint for 3 seconds
		// and then clears the flag, so later uses close the guide at once.
		if(! ItemGuideScreen.shown){
			ItemGuideScreen.hideCurrent();
		} else {
			ItemGuideScreen.instance.hintLabel.setText("GOOD JOB!");
			AtlasRegions.schedule(new AtlasRegions.DelayedAction(){
				@Override
				public void run(){
					ItemGuideScreen.hideCurrent();
				}
			}, 3f, ItemGuideScreen.instance);
			ItemGuideScreen.shown = false;
		}
	}

	// Activates hammer power-up: opens the cat choice for the tile, starts the effect, and plays sound
	void useHammer(CatTile tile){
		tile.pulse();

		ParticleEffects.removeGuide(0);
		new ChooseCatDialog(GameScreen.instance, tile);
		Sounds.play("EffectButton.mp3");

		effectActor = ParticleEffects.createEffect(6, tile.positionAt(Align.center, Align.center), Board.instance);
		effectActor.setLooping(true);
		effectActor.start();
		effectActor.getTimer().setDuration(1.3f);
	}

	// Activates shuffle power-up: shuffles the board and plays sound
	void useShuffle(){
		Board.instance.reshuffle();
		Sounds.play("propShuffle.mp3");
		ParticleEffects.createParticle(6, Board.instance.cellPosition(5, 5), Display.getLayer(GameLayer.ui)).setDuration(20);
	}

	// Activates rockets power-up: clears a column, spawns rocket effect, and plays sound
	void useRockets(CatTile tile){
		Board.instance.explodeColumn(tile.row);
		GameScreen.instance.clearLayer();

		Sounds.play("propRockets.mp3");

		var point = Board.instance.cellPosition(tile.row, 5);
		point.x += tile.getWidth() / 2;
		ParticleEffects.createParticle(7, point, Display.getLayer(GameLayer.ui)).setDuration(2);
	}

	// Activates bomb power-up: explodes neighboring cells and plays sound
	void useBombs(final CatTile tile){
		final Array<CatTile> neighbors = tile.neighbors();

		for(CatTile neighbor : neighbors)
			neighbor.pulse();

		// The neighbors pulse now and are eliminated 0.5 seconds later, so the pop sound plays
		// before the bomb sound.
		AtlasRegions.schedule(new AtlasRegions.DelayedAction(){
			@Override
			public void run(){
				CatTile.eliminate(neighbors);
				GameScreen.instance.clearLayer();

				Sounds.play("propBombs.mp3");
			}
		}, 0.5f, Board.instance);

		ParticleEffects.createParticle(5, tile.positionAt(Align.center, Align.center), Display.getLayer(GameLayer.ui));
		Sounds.play("btn_pop1.wav");
	}

	// Finalizes a move: updates tile image, closes the item guide, saves game, and clears effects
	public void finishMove(CatTile tile, int catType){
		tile.setType(catType);
		tile.resetImage();
		closeItemGuide();

		saveGame();

		// Only useHammer sets effectActor, so a hammer use must come first or this throws a
		// NullPointerException.
		effectActor.stop();
		GameScreen.instance.clearLayer();
	}

	// Saves game state: creates SaveData object with board state, score, and level, and stores it in Prefs
	public void saveGame(){
		SaveData data = new SaveData(Board.instance.saveState(), LevelProgress.instance.level, score);
		// The key "data" holds the one saved game, and an empty string there means no save.
		Prefs.putString("data", json.toJson(data));
	}

	// Loads game state: retrieves SaveData from Prefs, updates score, board state, and level progress
	public void loadGame(){
		var text = Prefs.getString("data", "");

		// The early return leaves the score, board and level untouched.
		if(text.equals("")) return;

		SaveData data = json.fromJson(SaveData.class, text);
		score = data.score;
		Board.instance.loadState(data.values);
		LevelProgress.instance.setLevel(data.level);
	}

	// Adds score and updates UI label with animation if score > threshold
	public void addScore(int amount){
		this.score += amount;
		// This tests the added amount, not the total. addScore(1) sets the label directly, while
		// addScore(5) animates it.
		if(amount > 1)
			PlayScreen.instance.animateScore(this.score, 1f);
		else
			PlayScreen.instance.setScore(this.score);
	}

	// Handles level completion: shows the win or game-over screen; on a loss also clears the save, records the score and pays out money
	public void onLevelEnd(){
		// A win keeps the save and the score, and nextLevel carries the score into the next level.
		// Only a loss clears the save and pays out.
		if(isLevelComplete()){
			MainGame.getAssets().reset();
			MainGame.getAssets().showWin(LevelProgress.instance.level);
			new LevelClearScreen(Display.getLayer(GameLayer.ui));
		}
		else{
			MainGame.getAssets().reset();
			MainGame.getAssets().showLose(LevelProgress.instance.level);
			// Once the save is cleared, a later loadGame finds nothing to load.
			Prefs.putString("data", "");
			new GameOverScreen(Display.getLayer(GameLayer.ui));
			recordScore();
			checkHighScore();
			showMoneyReward();
		}
	}

	// Shows money reward animation
	private void showMoneyReward() {
		// Integer division: a score of 250 gives 2 money, and any score below 100 gives 0, so no
		// coin sound plays.
		int money = score / 100;
		addMoney(money);
		Label text = Labels.createLabel("You got " + money + " money!", Fonts.label);
		Display.getLayer(GameLayer.ui).addActor(text);
		text.setPosition(0, 200, Align.center);
		text.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
			com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.2f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 300, 0.5f, Interpolation.bounce),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(1f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.5f),
			new Action(){
				@Override
				public boolean act(float delta){
					text.remove();
					return true;
				}
			}
		));
	}

	// Checks if current score is a new high score: updates Prefs and UI if necessary
	private void checkHighScore() {
		// The comparison is strict, so tying the stored high score changes nothing.
		if(score > Prefs.getInt("highScore", 0)){
			Prefs.putInt("highScore", score);
			updateHighScore();
		}
	}

	// Adds current score to high scores
	void recordScore(){
		HighScores.addScore(score);
	}

	// Checks if current score meets or exceeds target score
	boolean isLevelComplete(){
		// The score carries over between levels, so the target is compared with the running total.
		return score >= LevelProgress.instance.target;
	}

	// Advances to the next level: updates progress and starts new level
	public void nextLevel(){
		LevelProgress.instance.nextLevel();
		startLevel();
	}

	// Resets level: resets score, updates level progress, and starts new level
	public void resetLevel() {
		// Only this method sets the score back to zero.
		score = 0;
		LevelProgress.instance.setLevel(1);
		startLevel();
	}

	// Displays floating score number at specified position with animation
	public void showFloatingNumber(int value, Vector2 position) {
		final Label label = Labels.createLabel(value + "", Fonts.label);
		label.setColor(Color.YELLOW);
		GameScreen.instance.addEffect(label);
		label.setPosition(position.x, position.y, Align.center);

		label.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
			com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 100, 0.5f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.5f),
			Actions.callback(new ActionCallback() {
				@Override
				public boolean run(float delta, Actor actor) {
					label.remove();
					return true;
				}
			})
		));		
	}
	
	// Shows level intro animation: displays level number and target score
	public void showLevelIntro(){
		PlayScreen.instance.root.moveBy(0, 300);
		PlayScreen.instance.root.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, -300, 0.5f));

		final Label levelLabel = Labels.createLabel("Level " + LevelProgress.instance.level, Fonts.label);
		final Label targetLabel = Labels.createLabel("Target: " + LevelProgress.instance.target, Fonts.label);
		PlayScreen.instance.addActor(levelLabel);
		PlayScreen.instance.addActor(targetLabel);

		final float padding = 720;
		levelLabel.setPosition(padding, 100, Align.left);
		targetLabel .setPosition(padding, 0, Align.left);
		levelLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(0, levelLabel.getY(Align.center), Align.center, 0.5f));

		// The steps run in order. The target label moves in, then PlayScreen's target label
		// animates, then both labels leave and are removed, and the board cells animate only after
		// the level label has left.
		Actions intro = Actions.callback(new ActionCallback() {
			@Override
			public boolean run(float delta, Actor actor) {
				Actions out = Actions.callback(new ActionCallback() {
					@Override
					public boolean run(float delta, Actor actor) {
						targetLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-padding, 0, 0.5f)));
						levelLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(-padding, 0, 0.5f), Actions.callback(new ActionCallback() {
							@Override
							public boolean run(float delta, Actor actor) {
								levelLabel.remove();
								targetLabel.remove();
								Board.instance.animateCells();
								return true;
							}
						})));

						return true;
					}
				});

				PlayScreen.instance.targetLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
					com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat(3, com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.1f), com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.1f))),
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f),
					out
				));

				return true;
			}
		});

		targetLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
			com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(0, targetLabel.getY(Align.center), Align.center, 0.5f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.2f),
			intro
		));
	}

	// Shows the score for a group of the given number of cats
	public void showGroupScore(int count){
		// Removes the previous label so that only one group score label exists at a time.
		if(scoreLabel != null) scoreLabel.remove();
		scoreLabel = Labels.createLabel(count + " cat: " + groupScore(count) + " score", Fonts.label);
		GameScreen.instance.addEffect(scoreLabel);
		scoreLabel.setPosition(0, 330, Align.center);
	}
	
	// Hides current group score label
	public void hideGroupScore(){
		// Needs showGroupScore to have run first. The callback reads the field when it runs, so it
		// removes whichever label is current by then.
		scoreLabel.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
			com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.5f),
			com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.5f),
			Actions.callback(new ActionCallback() {
				@Override
				public boolean run(float delta, Actor actor) {
					scoreLabel.remove();
					return true;
				}
			})
		));
	}

	// Displays floating points label at specified position with animation
	public void showPoints(int amount, Vector2 position){
		final Label points = Labels.createLabel(amount + "", Fonts.label);
		points.setScale(0.5f);
		GameScreen.instance.addEffect(points);
		points.setPosition(position.x, position.y, Align.center);

		Label target = PlayScreen.instance.scoreLabel;
		float offset = MathUtils.random(-30, 30);
		points.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
			com.badlogic.gdx.scenes.scene2d.actions.Actions.moveToAligned(target.getX(Align.center) + offset, target.getY(Align.center), Align.center, 1f),
			Actions.callback(new ActionCallback() {
				@Override
				public boolean run(float delta, Actor actor) {
					points.remove();
					return true;
				}
			})
		));
	}

	// Checks and unlocks power-ups based on current level
	public void checkUnlocks(){
		for(int i = 0; i < ItemDefaults.unlockLevels.length; i++){
			// The array index doubles as the slot index, and a power-up unlocks only when the
			// level matches exactly.
			if(LevelProgress.instance.level == ItemDefaults.unlockLevels[i]){
				unlockPowerup(i);
			}
		}
	}

	// Unlocks a power-up: sets initial count, refreshes UI, and shows guide screen
	private void unlockPowerup(int index){
		ItemSlot slot = GameScreen.instance.itemPanel.slots[index];
		// Returning here keeps the count from being reset when an unlock level is played again.
		if(slot.isUnlocked()) return;

		slot.setCount(ItemDefaults.unlockCounts[index]);
		ItemPanel.instance.refreshCounts();
		slot.onSelect();
		slot.unlock();
		ItemPanel.selectedIndex = -1;
		ItemPanel.instance.clearSelection();
		ItemPanel.instance.select(slot);
		new ItemGuideScreen(ItemGuideScreen.GuideMode.FIRSTSHOW, slot);
		// Makes the next power-up use show the congratulation before the guide closes.
		ItemGuideScreen.shown = true;
	}

	// Shows the current money on every open screen
    public static void updateMoneyLabels() {
		int money = getMoney();
		if(PlayScreen.instance != null)
			PlayScreen.instance.setCoins(money);
		if(MenuScreen.instance != null)
			MenuScreen.instance.setMoney(money);
		if(LuckySpinScreen.instance != null)
			LuckySpinScreen.instance.updateMoney(money);
		if(BuyScreen.instance != null)
			BuyScreen.instance.setCoins(money);
    }

	// Adds money and updates all money labels
    public static void addMoney(int money) {
		// Starts from 50 when nothing is stored. There is no lower bound here, and getMoney
		// narrows the long to an int.
		Prefs.putLong("money", Prefs.getLong("money", 50L) + money);
		updateMoneyLabels();
		if(money > 0) Sounds.play("coins.mp3");
    }

	// Retrieves current money from preferences
    public static int getMoney() {
		return (int) Prefs.getLong("money", 50L);
    }

	// Shows the stored count of the first item on the lucky spin screen
    public static void updateItemCounts() {
		// The key is "countItem0", and initialCounts[0] is used when nothing is stored.
		int count = Prefs.getInt("countItem" + 0, ItemDefaults.initialCounts[0]);
		if(LuckySpinScreen.instance != null)
			LuckySpinScreen.instance.updateItems(count);
    }

	// Shows the stored high score in the UI and reports it
	public static void updateHighScore() {
		int score = Prefs.getInt("highScore", 0);
        if(PlayScreen.instance != null)
			PlayScreen.instance.setHighScore(score);
		if(MenuScreen.instance != null)
			MenuScreen.instance.setScore(score);
		MainGame.getAssets().reportScore("", score);
    }

	// Calculates the score for a group of the given number of cats
	public static int groupScore(int count){
		// For example, 2 gives 20, 3 gives (10 + 5) * 3 = 45, and 4 gives 80.
		return (10 + ((count - 2) * 5)) * count;
	}
}
