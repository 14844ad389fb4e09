package app.screen;

import com.badlogic.gdx.f.a.a.n;
import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.g;
import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.k;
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
	public static MenuScreen	instance;
	public static l				atlas	= AssetLoader.getAtlas("gameAtlas");
	d							bigCar;
	d							smallCarCat;
	d							bigCarCat;
	UiGroup						pauseLayer;
	ProgressBadge				moneyBar;
	ProgressBadge				scoreBar;
	e							carGroup;
	e							catGroup;
	d							catMenu2;
	d							catMenu1;
	d							smallCar;

	public MenuScreen(e parent)
	{
		super(parent);
		// Later code reaches the menu through this static field, so each new menu replaces the
		// previous one here.
		MenuScreen.instance = this;
		buildUi();
		// Runs after buildUi because setMoney and setScore dereference moneyBar and scoreBar,
		// which are null until buildUi has assigned them.
		LevelController.updateMoneyLabels();
		i(0f);

	}

	/**
	 * Calls recycleCars once per call after the superclass work. delta is not passed on, so
	 * recycleCars moves the groups by the same step on every call.
	 */
	@Override
	public void a(float delta)
	{
		super.a(delta);
		recycleCars();
	}

	// Scrolls both groups to the left and moves them back to the right once they leave the screen.
	void recycleCars()
	{
		carGroup.b(-.5f, 0f);
		k v2 = bigCar
				.b(new k(bigCar.a(16), bigCar.b(1)));
		// Only bigCar's position decides when the car group wraps. smallCar only sets how far
		// right the group is placed.
		if (v2.d < -Display.getWidth() / 2)
		{
			// buildUi places smallCar at -Display.getWidth()/2 - 90, left of the group origin.
			// Math.abs turns that coordinate into a positive distance to the right.
			carGroup.b(Display.getWidth()/2 + Math.abs(smallCar.a(8)));
		}
		// The cat group steps -1 per call against -0.5 for the cars, so it wraps on its own
		// schedule, decided by bigCarCat.
		catGroup.b(-1f, 0f);
		v2 = bigCarCat
				.b(new k(bigCarCat.a(16), bigCarCat.b(1)));
		if (v2.d < -Display.getWidth() / 2)
		{
			catGroup.b(Display.getWidth()/2 + Math.abs(smallCarCat.a(8)));
		}
	}

	/**
	 * Order matters here: the cats are positioned from their car's coordinates, so each car is
	 * placed before the cat that follows it.
	 */
	private void buildUi()
	{
		carGroup = new e();
		b(carGroup);
		carGroup.a(0, Display.getHeight() / 2-200);
		catGroup = new e();
		b(catGroup);
		catGroup.a(0, Display.getHeight() / 2-70);
		smallCar = new d(AtlasRegions.find(atlas, "may nho"));
		carGroup.b(smallCar);
		smallCar.a(-Display.getWidth()/2-90, 0, 8);
		smallCarCat = new d(AtlasRegions.find(atlas, "meo nho"));
		catGroup.b(smallCarCat);
		smallCarCat.a(smallCar.a(16) - 30, 0, 20);
		d car3 = new d(AtlasRegions.find(atlas, "may sieu nho"));
		carGroup.b(car3);
		car3.a(40, 0, 8);
		bigCar = new d(AtlasRegions.find(atlas, "may lon"));
		carGroup.b(bigCar);
		bigCar.a(Display.getWidth()/2 - 20, -40, 8);
		bigCarCat = new d(AtlasRegions.find(atlas, "meo nho"));
		catGroup.b(bigCarCat);
		bigCarCat.a(bigCar.a(16) - 30, -30, 20);

		e logoGroup = new e();
		b(logoGroup);
		logoGroup.a(0, Display.getHeight() / 4, 1);

		d logo = new d(AtlasRegions.find(atlas, "logo"));
		logoGroup.b(logo);
		logo.a(0, 0, 1);
		logo.c(1);
		// The pulse callback uses catMenu1 and catMenu2, which are only assigned below. That works
		// because the callback first fires after the pulse sequence, long after this constructor
		// has finished.
		pulseCat(logo);

		catMenu2 = new d(AtlasRegions.find(atlas, "catmenu2"));
		logoGroup.b(catMenu2);
		catMenu2.c(1);
		catMenu2.a(logo.a(16) - 10, logo.b(2) - 10,
				18);

		catMenu1 = new d(AtlasRegions.find(atlas, "catmenu1"));
		logoGroup.b(catMenu1);
		catMenu1.c(1);
		catMenu1.a(logo.a(8) + 170, logo.b(4),
				20);
		ParticleEffects.createEffect(10, new k(0, -400), layer).getEffect()
				.a(3f);

		e catsGroup = new e();
		b(catsGroup);

		d text2 = new d(AtlasRegions.find(atlas, "meo_6"));
		catsGroup.b(text2);
		text2.a(0, 0, 1);
		text2.c(1);
		catsGroup.f(.65f);
		d meo2 = new d(AtlasRegions.find(atlas, "meo_2"));
		catsGroup.b(meo2);
		UiUtils.scale(meo2, .7f);
		meo2.g(-10f);
		meo2.x();
		k offsetA = new k(100, -10);
		k offsetB = new k(-100, -50);

		d meo5 = new d(AtlasRegions.find(atlas, "meo_5"));
		catsGroup.b(meo5);
		UiUtils.scale(meo5, .7f);
		// This pose for meo5 is temporary. Both cats are reset to the centre with no rotation
		// below, and the entry callback later moves them to offsetA and offsetB.
		meo5.a(-100, -50, 16);
		meo5.g(10f);
		meo5.x();

		meo2.a(0, 0, 1);
		meo2.g(0f);

		meo5.a(0, 0, 1);
		meo5.g(0f);

		bounceCat(text2);
		swayRight(meo2);
		swayLeft(meo5);

		// The -1000 shift here is paired with the 1000 in the entry action below. Keep the two
		// values equal so the group ends back at y = -400.
		catsGroup.a(0, -400);
		catsGroup.b(0, -1000);
		catsGroup.a(
				com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0f, 1000f, 1f),
						new a_2()
						{
							@Override
							public boolean a(float delta)
							{
								// meo2 waits half a second before moving, so it settles after
								// meo5, which starts at once.
								meo2.a(com.badlogic.gdx.f.a.a.a.a(
										com.badlogic.gdx.f.a.a.a.d(.5f),
										com.badlogic.gdx.f.a.a.a.a(offsetA.d,
												offsetA.e, 8,
												.5f, com.badlogic.gdx.math.d.P),
										com.badlogic.gdx.f.a.a.a.a(-10f, .5f, com.badlogic.gdx.math.d.E)));
								meo5.a(com.badlogic.gdx.f.a.a.a.a(
										com.badlogic.gdx.f.a.a.a.a(offsetB.d,
												offsetB.e, 16,
												.5f, com.badlogic.gdx.math.d.P),
										com.badlogic.gdx.f.a.a.a.a(15f, .5f, com.badlogic.gdx.math.d.E)));
								return true;
							}
						}));
		moneyBar = new ProgressBadge(AtlasRegions.find(atlas, "bang tien"));
		b(moneyBar);
		moneyBar.placeLabel(.45f, 1);
		moneyBar.a(Display.getWidth() / 2-30, Display.getHeight() / 2-30, 18);
		moneyBar.label.a(com.badlogic.gdx.graphics.b.s);

		scoreBar = new ProgressBadge(AtlasRegions.find(atlas, "thanh diem"));
		b(scoreBar);
		scoreBar.i(.7f);
		scoreBar.icon.w().L = .6f;
		scoreBar.a(-Display.getWidth() / 2 + 10, moneyBar.b(1), 8);
		scoreBar.placeLabel(.4f, 8);
		scoreBar.label.a(com.badlogic.gdx.graphics.b.z);

		com.badlogic.gdx.f.a.b.e label = Labels.createLabel("High Score:", Fonts.text);
		label.i(.5f);
		label.a(com.badlogic.gdx.graphics.b.s);
		label.e(8);
		scoreBar.b(label);
		label.a(5,scoreBar.n() / 2f, 8);

		g buttonTable = new g();
		b(buttonTable);
		buttonTable.a(0, -50, 1);
		buttonTable.P();
		buttonTable.O().c(10f);
		com.badlogic.gdx.f.a.b.a button1 = Labels
				.createButton(AtlasRegions.find(atlas, "new game"));
		buttonTable.d(button1);
		button1.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				// Starting a new game over an existing save asks for confirmation first.
				if (!SaveData.hasSavedGame())
					startNewGame();
				else
					showRestartDialog();
			}
		});

		com.badlogic.gdx.f.a.b.a button2 = Labels.createButton(
				AtlasRegions.find(atlas, "continue"));
		buttonTable.N();
		buttonTable.d(button2);
		// Continue is dimmed and disabled when the "data" preference is empty or absent. The
		// listener below is attached in either case.
		if (Prefs.getString("data", "").equals(""))
		{
			button2.w().L = .5f;
			button2.a(com.badlogic.gdx.f.a.i.disabled);
		}
		button2.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				// The menu is closed before the level is created and resumed.
				close();
				new LevelController();
				LevelController.instance.resumeLevel();
			}
		});

		com.badlogic.gdx.f.a.b.a button3 = Labels
				.createButton(AtlasRegions.find(atlas, "records"));
		buttonTable.N();
		buttonTable.d(button3);
		button3.a(new com.badlogic.gdx.f.a.c.d()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				MainGame.getInstance().showRecords();
			}
		});
		g buttonTable2 = new g();
		b(buttonTable2);
		buttonTable2.S().R();
		buttonTable2.a(-Display.getWidth() / 2+20, -Display.getHeight() / 2+20,
				12);
		com.badlogic.gdx.f.a.b.a button20 = Labels.createButton(
				AtlasRegions.find(atlas, "cai dat"));
		buttonTable2.d(button20);
		button20.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				new SettingsScreen(MenuScreen.this);
			}
		});
		com.badlogic.gdx.f.a.b.a button21 = Labels.createButton(AtlasRegions.find(atlas, "danh_gia"));
		buttonTable2.d(button21);
		button21.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				MainGame.getInstance().rateApp();
			}
		});
		e ticket = createSpinButton();
		buttonTable2.d(ticket).e(60f);
		button21.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
			}
		});
		// The spin group is made clickable before its listener is added. Tapping it closes the
		// menu and opens the spin screen on the ui layer.
		Labels.makeClickable(ticket);
		ticket.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				close();
				new LuckySpinScreen(Display.getLayer(GameLayer.ui));
			}
		});

		ParticleEffects.createEffect(9,
				com.badlogic.gdx.math.k.c, layer).getEffect()
				.a(3f);
		LevelController.updateHighScore();

	}

	/**
	 * Each bounce ends by queueing the next one from its own callback. The animation therefore
	 * loops for the actor's lifetime without nesting calls on the stack.
	 */
	private void bounceCat(final d cat)
	{
		cat.a(com.badlogic.gdx.f.a.a.a.a(
				com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.b(0f, 100f, .3f),
						com.badlogic.gdx.f.a.a.a.b(0f, -100f, .3f)),
				com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(1.2f, 1.2f, .3f),
						com.badlogic.gdx.f.a.a.a.c(1f, 1f, .3f)),
				com.badlogic.gdx.f.a.a.a.d(com.badlogic.gdx.math.e.a(5, 7)), new a_2()
				{
					@Override
					public boolean a(float delta)
					{
						bounceCat(cat);
						return true;
					}
				}));
	}

	/**
	 * Mirror of swayRight: the same loop, with the two rotation steps in the opposite order.
	 */
	private void swayLeft(final d cat)
	{
		cat.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.d(-20f, .3f),
				com.badlogic.gdx.f.a.a.a.d(20f, .3f)),
				com.badlogic.gdx.f.a.a.a.d(com.badlogic.gdx.math.e.a(9, 11)), new a_2()
						{
							@Override
							public boolean a(float delta)
							{
								swayLeft(cat);
								return true;
							}
						}));
	}

	private void swayRight(final d cat)
	{
		cat.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.d(20f, .3f),
				com.badlogic.gdx.f.a.a.a.d(-20f, .3f)),
				com.badlogic.gdx.f.a.a.a.d(com.badlogic.gdx.math.e.a(9, 11)), new a_2()
						{
							@Override
							public boolean a(float delta)
							{
								swayRight(cat);
								return true;
							}
						}));
	}

	// Plays a randomly picked pulse, wiggles both menu cats, waits a moment and repeats.
	private void pulseCat(final d cat)
	{

		n t1 = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(1.1f, 1.1f, .3f),
				com.badlogic.gdx.f.a.a.a.c(.9f, .9f, .4f),
				com.badlogic.gdx.f.a.a.a.c(1f, 1f, .3f));
		n r1 = com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(10f, .3f),
				com.badlogic.gdx.f.a.a.a.c(-10f, .4f),
				com.badlogic.gdx.f.a.a.a.c(0f, .3f));
		com.badlogic.gdx.utils.a_2<n> actions = new com.badlogic.gdx.utils.a_2<n>();
		actions.a(t1);
		actions.a(r1);
		cat.a(com.badlogic.gdx.f.a.a.a.a(actions.f(), new a_2()
				{
					@Override
					public boolean a(float delta)
					{
						catMenu1.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.d(-10f, .4f),
								com.badlogic.gdx.f.a.a.a.d(10f, .3f)));

						catMenu2.a(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.d(10f, .4f),
								com.badlogic.gdx.f.a.a.a.d(-10f, .3f)));
						return true;
					}
				}, com.badlogic.gdx.f.a.a.a.d(com.badlogic.gdx.math.e.a(2, 3)), new a_2()
						{
							@Override
							public boolean a(float delta)
							{
								pulseCat(cat);
								return true;
							}
						}));
	}

	/**
	 * Reads LevelController.instance straight after construction, so it expects the constructor to
	 * have set it.
	 */
	private void startNewGame()
	{
		close();
		new LevelController();
		LevelController.instance.startLevel();
	}

	public void showRestartDialog()
	{
		// Removes an earlier dialog first, so repeated taps on New Game never stack dialogs.
		if (pauseLayer != null)
			pauseLayer.b();
		pauseLayer = new UiGroup(this)
		{
			@Override
			protected void addShowActions(n action)
			{
				super.addShowActions(action);
			}

			@Override
			protected void addHideActions(n action)
			{
				super.addHideActions(action);
			}

			@Override
			public void b(b_2 actor)
			{
				super.b(actor);
			}
		};
		Backdrop backdrop = UiUtils.createBackdrop();
		pauseLayer.b(backdrop);
		d layer3c = new d(AtlasRegions.find(atlas, "Layer 3 copy"));
		pauseLayer.b(layer3c);
		layer3c.a(0, 0, 1);
		g table4 = new g();
		pauseLayer.b(table4);
		table4.P();
		com.badlogic.gdx.f.a.b.e yourscoreLabel = Labels.createLabel(
				"Do you want to restart?", Fonts.text);
		yourscoreLabel.i(.65f);
		table4.d(yourscoreLabel).a(2);
		table4.N().c(30f);

		MenuButton pause = Labels
				.createTextButton(AtlasRegions.find(atlas, "btnBlank"), "No",
						Fonts.button);
		table4.d(pause);
		pause.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
				// "No" drops the dialog and resumes the saved level rather than returning to the
				// menu.
				pauseLayer.b();
				close();
				new LevelController();
				LevelController.instance.resumeLevel();
			}
		});

		MenuButton resume = Labels.createTextButton(
				AtlasRegions.find(atlas, "btnBlank"), "Yes", Fonts.button);
		table4.d(resume);
		resume.a(new ClickHandler()
		{
			@Override
			public void b(f event, float x, float y)
			{
				super.b(event, x, y);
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
	 * image placed from tik1.
	 */
	e createSpinButton()
	{
		e group = new e();
		d tik1 = new d(AtlasRegions.find(atlas, "spinstart1"));
		group.b(tik1);
		tik1.a(0, 0, 1);
		e wheels = new e();
		group.b(wheels);
		wheels.c(3f);
		d centerWheel = new d(AtlasRegions.find(atlas, "spinstart2"));
		wheels.b(centerWheel);
		centerWheel.a(0, 0, 1);
		d colorWheel = new d(AtlasRegions.find(atlas, "spinstart3"));
		wheels.b(colorWheel);
		colorWheel.a(0, 0, 1);
		d tik2 = new d(AtlasRegions.find(atlas, "spinstart4"));
		group.b(tik2);
		tik2.a(0, tik1.b(2), 2);
		if (MainGame.getInstance().isSpinEnabled())
		{
			// The count badge with a fixed "1" appears only when spin is enabled and
			// LuckySpinScreen.timeLeft has reached zero or below.
			if (LuckySpinScreen.timeLeft <= 0)
			{
				e count = new e();
				group.b(count);
				count.f(.35f);
				d countBg = new d(
						AtlasRegions.find(atlas, "spinstart1"));
				count.b(countBg);
				countBg.a(com.badlogic.gdx.graphics.b.z);
				countBg.a(0, 0, 1);
				com.badlogic.gdx.f.a.b.e countLabel = Labels.createLabel("1",
						Fonts.text);
				count.b(countLabel);
				countLabel.a(0, 0, 1);
				count.a(tik1.a(16) - 15, tik1.b(2) - 15,
						1);
			}
		}
		wheels.a(com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.d(-360f, 3f)));
		return group;
	}
}
