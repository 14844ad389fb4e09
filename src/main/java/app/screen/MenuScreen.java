/*
 * Builds and runs the main menu as a UI group: scrolling image rows, an animated logo and cat
 * cluster, money and high-score badges, and buttons for a new or resumed level, records, settings,
 * rating and the lucky spin. The constructor publishes the object through the static instance,
 * builds the actors in buildUi and then refreshes money labels through LevelController. Each act
 * call scrolls the two image rows and wraps them around, while the logo, cats and spin wheel loop
 * through self-restarting action sequences. Starting or resuming a level and opening the lucky
 * spin each call close() before the next screen or controller is created.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import game.MainGame;
import ze.effects.ParticleEffects;
import app.board.ProgressBadge;
import game.level.LevelController;
import app.progress.SaveData;
import ze.core.display.AssetLoader;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.graphics.Backdrop;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.Prefs;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import ze.gamegdx.ui.widget.UiUtils;

public class MenuScreen extends UiGroup
{
	/**
	 * Points at the most recently constructed menu; each constructor call overwrites it.
	 */
	public static MenuScreen	instance;
	/**
	 * Loaded once when the class initializes; PauseScreen also reads its regions through this
	 * field.
	 */
	public static TextureAtlas				atlas	= AssetLoader.getAtlas("gameAtlas");
	/**
	 * Rightmost image of carGroup; recycleCars uses its right edge to decide when the row has left
	 * the screen.
	 */
	Image							bigCar;
	/**
	 * Hangs 30 units left of smallCar's right edge; its left offset sets where catGroup restarts.
	 */
	Image							smallCarCat;
	/**
	 * Rightmost image of catGroup, used by recycleCars the same way as bigCar.
	 */
	Image							bigCarCat;
	/**
	 * Current restart prompt, kept so that a new prompt can remove the old one.
	 */
	UiGroup						restartDialog;
	ProgressBadge				moneyBar;
	ProgressBadge				scoreBar;
	Group							carGroup;
	Group							catGroup;
	/**
	 * Swung back and forth by each pulseCat cycle, together with catMenu1.
	 */
	Image							catMenu2;
	Image							catMenu1;
	/**
	 * Leftmost image of carGroup; its left offset sets how far right the row restarts.
	 */
	Image							smallCar;

	public MenuScreen(Group parent)
	{
		super(parent);
		// Assigned before building, so instance refers to this menu by the time updateMoneyLabels
		// and updateHighScore run.
		MenuScreen.instance = this;
		buildUi();
		LevelController.updateMoneyLabels();
		// The menu starts collapsed to zero scale.
		setScale(0f);

	}

	@Override
	public void act(float delta)
	{
		super.act(delta);
		recycleCars();
	}

	// Scrolls both groups to the left and moves them back to the right once they leave the screen.
	void recycleCars()
	{
		// Moves a fixed half unit per act call regardless of delta, so this row drifts at half the
		// speed of catGroup.
		carGroup.moveBy(-.5f, 0f);
		Vector2 rightEdge = bigCar
				.localToStageCoordinates(new Vector2(bigCar.getX(Align.right), bigCar.getY(Align.center)));
		// Wraps once bigCar's right edge passes -width/2 in stage coordinates. Example: with a
		// width of 720, smallCar's left edge sits at -450, so the group is reset to x = 360 + 450
		// = 810 and smallCar's left edge lands at 360, the right side of the screen.
		if (rightEdge.x < -Display.getWidth() / 2)
		{
			carGroup.setX(Display.getWidth()/2 + Math.abs(smallCar.getX(Align.left)));
		}
		catGroup.moveBy(-1f, 0f);
		rightEdge = bigCarCat
				.localToStageCoordinates(new Vector2(bigCarCat.getX(Align.right), bigCarCat.getY(Align.center)));
		if (rightEdge.x < -Display.getWidth() / 2)
		{
			catGroup.setX(Display.getWidth()/2 + Math.abs(smallCarCat.getX(Align.left)));
		}
	}

	private void buildUi()
	{
		carGroup = new Group();
		addActor(carGroup);
		// Row heights are offsets from the menu's centre: carGroup sits 200 below the top edge and
		// catGroup 70 below it.
		carGroup.setPosition(0, Display.getHeight() / 2-200);
		catGroup = new Group();
		addActor(catGroup);
		catGroup.setPosition(0, Display.getHeight() / 2-70);
		smallCar = new Image(AtlasRegions.find(atlas, "may nho"));
		carGroup.addActor(smallCar);
		// smallCar starts 90 units past the left edge and bigCar near the right edge, so a row
		// spans about the screen width plus its image widths before it wraps.
		smallCar.setPosition(-Display.getWidth()/2-90, 0, Align.left);
		smallCarCat = new Image(AtlasRegions.find(atlas, "meo nho"));
		catGroup.addActor(smallCarCat);
		smallCarCat.setPosition(smallCar.getX(Align.right) - 30, 0, Align.bottomRight);
		Image tinyCar = new Image(AtlasRegions.find(atlas, "may sieu nho"));
		carGroup.addActor(tinyCar);
		tinyCar.setPosition(40, 0, Align.left);
		bigCar = new Image(AtlasRegions.find(atlas, "may lon"));
		carGroup.addActor(bigCar);
		bigCar.setPosition(Display.getWidth()/2 - 20, -40, Align.left);
		bigCarCat = new Image(AtlasRegions.find(atlas, "meo nho"));
		catGroup.addActor(bigCarCat);
		bigCarCat.setPosition(bigCar.getX(Align.right) - 30, -30, Align.bottomRight);

		Group logoGroup = new Group();
		addActor(logoGroup);
		logoGroup.setPosition(0, Display.getHeight() / 4, Align.center);

		Image logo = new Image(AtlasRegions.find(atlas, "logo"));
		logoGroup.addActor(logo);
		logo.setPosition(0, 0, Align.center);
		logo.setOrigin(Align.center);
		// pulseCat runs before catMenu1 and catMenu2 are assigned; its callback reads them only
		// after the first one-second pulse, by which time both fields are set.
		pulseCat(logo);

		catMenu2 = new Image(AtlasRegions.find(atlas, "catmenu2"));
		logoGroup.addActor(catMenu2);
		catMenu2.setOrigin(Align.center);
		catMenu2.setPosition(logo.getX(Align.right) - 10, logo.getY(Align.top) - 10,
				Align.topRight);

		catMenu1 = new Image(AtlasRegions.find(atlas, "catmenu1"));
		logoGroup.addActor(catMenu1);
		catMenu1.setOrigin(Align.center);
		catMenu1.setPosition(logo.getX(Align.left) + 170, logo.getY(Align.bottom),
				Align.bottomRight);
		ParticleEffects.createEffect(10, new Vector2(0, -400), layer).getEffect()
				.scaleEffect(3f);

		Group catsGroup = new Group();
		addActor(catsGroup);

		Image meo6 = new Image(AtlasRegions.find(atlas, "meo_6"));
		catsGroup.addActor(meo6);
		meo6.setPosition(0, 0, Align.center);
		meo6.setOrigin(Align.center);
		catsGroup.setScale(.65f);
		Image meo2 = new Image(AtlasRegions.find(atlas, "meo_2"));
		catsGroup.addActor(meo2);
		UiUtils.scale(meo2, .7f);
		meo2.setRotation(-10f);
		// toBack keeps meo2 and meo5 drawn behind meo6.
		meo2.toBack();
		Vector2 offsetA = new Vector2(100, -10);
		Vector2 offsetB = new Vector2(-100, -50);

		Image meo5 = new Image(AtlasRegions.find(atlas, "meo_5"));
		catsGroup.addActor(meo5);
		UiUtils.scale(meo5, .7f);
		meo5.setPosition(-100, -50, Align.right);
		meo5.setRotation(10f);
		meo5.toBack();

		// The earlier placement of meo5 is overwritten: both side cats start centred and upright
		// behind meo6 and fan out only after the entrance.
		meo2.setPosition(0, 0, Align.center);
		meo2.setRotation(0f);

		meo5.setPosition(0, 0, Align.center);
		meo5.setRotation(0f);

		// These loops start at once and keep running during the rise; sway rotations are relative,
		// so they later swing around the fan-out angles.
		bounceCat(meo6);
		swayRight(meo2);
		swayLeft(meo5);

		// The group starts 1000 units below its resting place at y = -400 and rises into it over
		// one second.
		catsGroup.setPosition(0, -400);
		catsGroup.moveBy(0, -1000);
		catsGroup.addAction(
				Actions.sequence(Actions.moveBy(0f, 1000f, 1f),
						new Action()
						{
							// Runs once the rise has finished and returns true at once, so it only
							// launches the fan-out: meo2 waits half a second, bounces to offsetA
							// by its left edge and tilts to -10 degrees; meo5 bounces to offsetB
							// by its right edge and tilts to 15 degrees.
							@Override
							public boolean act(float delta)
							{
								meo2.addAction(Actions.sequence(
										Actions.delay(.5f),
										Actions.moveToAligned(offsetA.x,
												offsetA.y, Align.left,
												.5f, Interpolation.bounce),
										Actions.rotateTo(-10f, .5f, Interpolation.exp5In)));
								meo5.addAction(Actions.sequence(
										Actions.moveToAligned(offsetB.x,
												offsetB.y, Align.right,
												.5f, Interpolation.bounce),
										Actions.rotateTo(15f, .5f, Interpolation.exp5In)));
								return true;
							}
						}));
		moneyBar = new ProgressBadge(AtlasRegions.find(atlas, "bang tien"));
		addActor(moneyBar);
		moneyBar.placeLabel(.45f, 1);
		moneyBar.setPosition(Display.getWidth() / 2-30, Display.getHeight() / 2-30, Align.topRight);
		moneyBar.label.setColor(Color.YELLOW);

		scoreBar = new ProgressBadge(AtlasRegions.find(atlas, "thanh diem"));
		addActor(scoreBar);
		scoreBar.setScale(.7f);
		scoreBar.icon.getColor().a = .6f;
		// Lined up vertically with moneyBar's centre and pinned 10 units from the left edge.
		scoreBar.setPosition(-Display.getWidth() / 2 + 10, moneyBar.getY(Align.center), Align.left);
		scoreBar.placeLabel(.4f, 8);
		scoreBar.label.setColor(Color.RED);

		Label label = Labels.createLabel("High Score:", Fonts.text);
		label.setScale(.5f);
		label.setColor(Color.YELLOW);
		label.setAlignment(Align.left);
		scoreBar.addActor(label);
		label.setPosition(5,scoreBar.getHeight() / 2f, Align.left);

		Table buttonTable = new Table();
		addActor(buttonTable);
		buttonTable.setPosition(0, -50, Align.center);
		buttonTable.center();
		buttonTable.defaults().space(10f);
		Button newGameButton = Labels
				.createButton(AtlasRegions.find(atlas, "new game"));
		buttonTable.add(newGameButton);
		newGameButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// Without a saved game the level starts directly; otherwise the restart dialog
				// lets the player choose between resuming and restarting.
				if (!SaveData.hasSavedGame())
					startNewGame();
				else
					showRestartDialog();
			}
		});

		Button continueButton = Labels.createButton(
				AtlasRegions.find(atlas, "continue"));
		buttonTable.row();
		buttonTable.add(continueButton);
		// The button is dimmed and stops receiving touches when the stored "data" preference is
		// missing or empty.
		if (Prefs.getString("data", "").equals(""))
		{
			continueButton.getColor().a = .5f;
			continueButton.setTouchable(Touchable.disabled);
		}
		continueButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				close();
				// The controller is constructed right before instance is read and resumeLevel is
				// called.
				new LevelController();
				LevelController.instance.resumeLevel();
			}
		});

		Button recordsButton = Labels
				.createButton(AtlasRegions.find(atlas, "records"));
		buttonTable.row();
		buttonTable.add(recordsButton);
		recordsButton.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				MainGame.getInstance().showRecords();
			}
		});
		Table buttonTable2 = new Table();
		addActor(buttonTable2);
		buttonTable2.bottom().left();
		buttonTable2.setPosition(-Display.getWidth() / 2+20, -Display.getHeight() / 2+20,
				Align.bottomLeft);
		Button settingsButton = Labels.createButton(
				AtlasRegions.find(atlas, "cai dat"));
		buttonTable2.add(settingsButton);
		settingsButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				new SettingsScreen(MenuScreen.this);
			}
		});
		Button rateButton = Labels.createButton(AtlasRegions.find(atlas, "danh_gia"));
		buttonTable2.add(rateButton);
		rateButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				MainGame.getInstance().rateApp();
			}
		});
		Group ticket = createSpinButton();
		buttonTable2.add(ticket).spaceLeft(60f);
		rateButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
			}
		});
		// The ticket is a plain Group, not a Button; it is made clickable before its listener is
		// attached.
		Labels.makeClickable(ticket);
		ticket.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// The menu is closed before the spin screen is built on the ui layer.
				close();
				new LuckySpinScreen(Display.getLayer(GameLayer.ui));
			}
		});

		ParticleEffects.createEffect(9,
				Vector2.Zero, layer).getEffect()
				.scaleEffect(3f);
		// Runs last, after scoreBar exists.
		LevelController.updateHighScore();

	}

	/**
	 * Hops the cat 100 units up and back, pulses its scale to 1.2, waits a whole 5 to 7 seconds,
	 * then calls itself to queue a fresh sequence; the final action returns true, so the finished
	 * sequence is dropped and the loops never stack.
	 */
	private void bounceCat(final Image cat)
	{
		cat.addAction(Actions.sequence(
				Actions.sequence(Actions.moveBy(0f, 100f, .3f),
						Actions.moveBy(0f, -100f, .3f)),
				Actions.sequence(Actions.scaleTo(1.2f, 1.2f, .3f),
						Actions.scaleTo(1f, 1f, .3f)),
				Actions.delay(MathUtils.random(5, 7)), new Action()
				{
					@Override
					public boolean act(float delta)
					{
						bounceCat(cat);
						return true;
					}
				}));
	}

	/**
	 * Tips the cat 20 degrees and back, so its rotation ends where it began, waits a whole 9 to 11
	 * seconds and repeats the way bounceCat does; swayRight mirrors it.
	 */
	private void swayLeft(final Image cat)
	{
		cat.addAction(Actions.sequence(Actions.sequence(Actions.rotateBy(-20f, .3f),
				Actions.rotateBy(20f, .3f)),
				Actions.delay(MathUtils.random(9, 11)), new Action()
						{
							@Override
							public boolean act(float delta)
							{
								swayLeft(cat);
								return true;
							}
						}));
	}

	private void swayRight(final Image cat)
	{
		cat.addAction(Actions.sequence(Actions.sequence(Actions.rotateBy(20f, .3f),
				Actions.rotateBy(-20f, .3f)),
				Actions.delay(MathUtils.random(9, 11)), new Action()
						{
							@Override
							public boolean act(float delta)
							{
								swayRight(cat);
								return true;
							}
						}));
	}

	// Plays a randomly picked pulse, wiggles both menu cats, waits a moment and repeats.
	private void pulseCat(final Image cat)
	{

		// Both candidate sequences are built every cycle and Array.random picks one; each lasts
		// one second.
		SequenceAction scalePulse = Actions.sequence(Actions.scaleTo(1.1f, 1.1f, .3f),
				Actions.scaleTo(.9f, .9f, .4f),
				Actions.scaleTo(1f, 1f, .3f));
		SequenceAction rotatePulse = Actions.sequence(Actions.rotateTo(10f, .3f),
				Actions.rotateTo(-10f, .4f),
				Actions.rotateTo(0f, .3f));
		Array<SequenceAction> actions = new Array<SequenceAction>();
		actions.add(scalePulse);
		actions.add(rotatePulse);
		// Order per cycle: the chosen pulse, then the menu-cat wiggle, then a 2 or 3 second delay,
		// then the next cycle.
		cat.addAction(Actions.sequence(actions.random(), new Action()
				{
					@Override
					public boolean act(float delta)
					{
						// catMenu1 and catMenu2 swing 10 degrees in opposite directions and back,
						// ending at their starting angle.
						catMenu1.addAction(Actions.sequence(Actions.rotateBy(-10f, .4f),
								Actions.rotateBy(10f, .3f)));

						catMenu2.addAction(Actions.sequence(Actions.rotateBy(10f, .4f),
								Actions.rotateBy(-10f, .3f)));
						return true;
					}
				}, Actions.delay(MathUtils.random(2, 3)), new Action()
						{
							@Override
							public boolean act(float delta)
							{
								pulseCat(cat);
								return true;
							}
						}));
	}

	private void startNewGame()
	{
		// Shared by the new-game button and the dialog's Yes: close the menu, then create a
		// controller and start a fresh level.
		close();
		new LevelController();
		LevelController.instance.startLevel();
	}

	public void showRestartDialog()
	{
		// Any earlier dialog is removed first, so repeated taps do not stack prompts.
		if (restartDialog != null)
			restartDialog.remove();
		restartDialog = new UiGroup(this)
		{
			@Override
			protected void addShowActions(SequenceAction action)
			{
				super.addShowActions(action);
			}

			@Override
			protected void addHideActions(SequenceAction action)
			{
				super.addHideActions(action);
			}

			@Override
			public void addActor(Actor actor)
			{
				super.addActor(actor);
			}
		};
		Backdrop backdrop = UiUtils.createBackdrop();
		restartDialog.addActor(backdrop);
		Image layer3c = new Image(AtlasRegions.find(atlas, "Layer 3 copy"));
		restartDialog.addActor(layer3c);
		layer3c.setPosition(0, 0, Align.center);
		Table dialogTable = new Table();
		restartDialog.addActor(dialogTable);
		dialogTable.center();
		Label questionLabel = Labels.createLabel(
				"Do you want to restart?", Fonts.text);
		questionLabel.setScale(.65f);
		dialogTable.add(questionLabel).colspan(2);
		dialogTable.row().space(30f);

		MenuButton noButton = Labels
				.createTextButton(AtlasRegions.find(atlas, "btnBlank"), "No",
						Fonts.button);
		dialogTable.add(noButton);
		noButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				// No keeps the saved game: the dialog goes, the menu closes and the saved level
				// resumes.
				restartDialog.remove();
				close();
				new LevelController();
				LevelController.instance.resumeLevel();
			}
		});

		MenuButton yesButton = Labels.createTextButton(
				AtlasRegions.find(atlas, "btnBlank"), "Yes", Fonts.button);
		dialogTable.add(yesButton);
		yesButton.addListener(new ClickHandler()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				super.clicked(event, x, y);
				startNewGame();
			}
		});
	}

	public void setMoney(int money)
	{
		moneyBar.setValue(money);
	}

	public void setScore(int score)
	{
		scoreBar.setValue(score);
	}

	/**
	 * Builds the spin button: a base image, a wheel group spun by -360 every 3 seconds, and a top
	 * image placed from baseImage.
	 */
	Group createSpinButton()
	{
		Group group = new Group();
		Image baseImage = new Image(AtlasRegions.find(atlas, "spinstart1"));
		group.addActor(baseImage);
		baseImage.setPosition(0, 0, Align.center);
		Group wheels = new Group();
		group.addActor(wheels);
		wheels.setY(3f);
		Image centerWheel = new Image(AtlasRegions.find(atlas, "spinstart2"));
		wheels.addActor(centerWheel);
		centerWheel.setPosition(0, 0, Align.center);
		Image colorWheel = new Image(AtlasRegions.find(atlas, "spinstart3"));
		wheels.addActor(colorWheel);
		colorWheel.setPosition(0, 0, Align.center);
		Image topImage = new Image(AtlasRegions.find(atlas, "spinstart4"));
		group.addActor(topImage);
		topImage.setPosition(0, baseImage.getY(Align.top), Align.top);
		// The red "1" badge appears only when spinning is enabled and LuckySpinScreen.timeLeft has
		// run down to zero or below.
		if (MainGame.getInstance().isSpinEnabled())
		{
			if (LuckySpinScreen.timeLeft <= 0)
			{
				Group count = new Group();
				group.addActor(count);
				count.setScale(.35f);
				Image countBg = new Image(
						AtlasRegions.find(atlas, "spinstart1"));
				count.addActor(countBg);
				countBg.setColor(Color.RED);
				countBg.setPosition(0, 0, Align.center);
				Label countLabel = Labels.createLabel("1",
						Fonts.text);
				count.addActor(countLabel);
				countLabel.setPosition(0, 0, Align.center);
				// Centred 15 units in from the top-right corner of the base image, at 0.35 scale.
				count.setPosition(baseImage.getX(Align.right) - 15, baseImage.getY(Align.top) - 15,
						Align.center);
			}
		}
		// The negative angle turns the wheels clockwise, one full turn every 3 seconds, forever.
		wheels.addAction(Actions.forever(Actions.rotateBy(-360f, 3f)));
		return group;
	}
}
