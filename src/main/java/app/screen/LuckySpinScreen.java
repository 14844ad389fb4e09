package app.screen;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.f.a.a_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.b.a;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.math.k;

import game.MainGame;
import ze.ads.callbacks.VideoAdCallback;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.system.Sounds;
import ze.effects.ItemDefaults;
import ze.effects.ParticleEffects;
import app.board.ProgressBadge;
import game.level.LevelController;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.Prefs;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import ze.gamegdx.ui.widget.UiUtils;

/**
 * The wheel spins only while locked is true. a() sets that once timeLeft reaches zero and a video
 * ad is ready, and each spin restarts the countdown.
 */
public class LuckySpinScreen extends UiGroup {
	public static LuckySpinScreen instance;

	enum RewardType {
		MONEY, ITEM
	}

	class ItemReward {
		RewardType type;
		int amount;

		public ItemReward(RewardType type, int amount) {
			this.type = type;
			this.amount = amount;
		}
	}

	com.badlogic.gdx.f.a.e countdownGroup;
	e timeLabel;
	e noAdsButton;
	e hintLabel;
	boolean locked;
	ProgressBadge moneyWidget;
	ProgressBadge itemWidget;
	d wheel;
	d pointer;
	com.badlogic.gdx.f.a.e wheelGroup;
	a videoButton;
	int sectorCount;
	boolean spinning = false;

	public LuckySpinScreen(com.badlogic.gdx.f.a.e parent) {
		super(parent);
		instance = this;
		buildUi();
		// Starts in the waiting state. a() unlocks on the first frame if timeLeft is already zero
		// and an ad is ready.
		setLocked(false);
	}

	/**
	 * Static, so the countdown survives this screen closing; MenuScene.update drives it through
	 * tickTimer. formatTimeLeft reads it as seconds.
	 */
	static public float timeLeft;

	public static void tickTimer() {
		timeLeft -= f_2.b.f();
		// Clamped at zero so a() sees the end exactly and formatTimeLeft never shows a negative
		// time.
		if (timeLeft < 0) timeLeft = 0;
	}

	private void buildUi() {
		// rewardFor maps sector / 2 into four-entry tables, so eight sectors (0..7) is the most it
		// can serve.
		sectorCount = 8;
		a backBtn = Labels.createButton(
						AtlasRegions.find(
										MenuScreen.atlas, "nut tro ve"));
		b(backBtn);
		backBtn.a(-Display.getWidth() / 2 + 20, Display.getHeight() / 2 - 20, 10);
		backBtn.a(new ClickHandler() {
			@Override
			public void b(f actor, float x, float y) {
				super.b(actor, x, y);
				LuckySpinScreen.this.G();
				new MenuScreen(Display.getLayer(GameLayer.ui));
			}
		});

		e title = Labels.createLabel("Lucky Spin", Fonts.mainFont);
		b(title);
		title.a(0f, 500f, 1);
		wheelGroup = new com.badlogic.gdx.f.a.e();
		b(wheelGroup);

		d wheelBg = new d(AtlasRegions.find(
						MenuScreen.atlas, "vong quay may man"));
		wheelGroup.b(wheelBg);
		wheelBg.a(0f, 0f, 1);

		wheel = new d(AtlasRegions.find(
						MenuScreen.atlas, "vong xoay"));
		wheelGroup.b(wheel);
		UiUtils.scaleToScreen(wheel, 0.95f);
		wheel.a(0f, 0f, 1);
		wheel.c(1);

		pointer = new d(AtlasRegions.find(
						MenuScreen.atlas, "mui"));
		wheelGroup.b(pointer);
		pointer.a(0f, wheelBg.b(2), 1);
		pointer.c(2);

		videoButton = Labels.createButton(AtlasRegions.find(
						MenuScreen.atlas, "nut xem video"));
		wheelGroup.b(videoButton);
		videoButton.a(0f, 0f, 1);
		videoButton.a(new ClickHandler() {
			@Override
			public void b(f actor, float x, float y) {
				super.b(actor, x, y);
				// Ignores clicks until the countdown has unlocked the wheel, and while a spin
				// runs, so a second click cannot start another ad and spin.
				if (!locked || spinning) return;
				MainGame.getInstance().showVideoAd(new VideoAdCallback() {
					@Override
					public void onFinished(boolean success) {
						// Without success no spin happens, and the wheel stays locked for the next
						// try.
						if (success)
							spin();
					}
				});
			}
		});

		noAdsButton = Labels.createLabel("NO_ADS", Fonts.mainFont);
		wheelGroup.b(noAdsButton);
		noAdsButton.i(0.6f);
		noAdsButton.a(0f, 30f, 1);

		d board = new d(AtlasRegions.find(
						MenuScreen.atlas, "thong_bao"));
		b(board);
		board.a(50f, -Display.getHeight() / 2, 4);

		hintLabel = Labels.createLabel("Lucky spin every day! Good luck!", Fonts.mainFont);
		b(hintLabel);
		hintLabel.i(0.7f);
		hintLabel.c(true);
		hintLabel.d(board.m() * 0.7f);
		hintLabel.a(board.a(1) - 30, board.b(1) + 30, 1);

		countdownGroup = new com.badlogic.gdx.f.a.e();
		b(countdownGroup);
		countdownGroup.c(300f, 200f);
		countdownGroup.a(0f, board.b(1), 1);

		e nextSpinLabel = Labels.createLabel("Next spin in:", Fonts.mainFont);
		countdownGroup.b(nextSpinLabel);
		nextSpinLabel.a(countdownGroup.m() / 2, countdownGroup.n() - 10, 2);

		timeLabel = Labels.createLabel("", Fonts.mainFont);
		countdownGroup.b(timeLabel);
		timeLabel.a(com.badlogic.gdx.graphics.b.z);
		timeLabel.a(countdownGroup.m() / 2, nextSpinLabel.b(4) - 20, 4);

		moneyWidget = new ProgressBadge(AtlasRegions.find(
						MenuScreen.atlas, "bang tien"));
		b(moneyWidget);
		moneyWidget.placeLabel(0.45f, 1);
		moneyWidget.a(-backBtn.a(8), backBtn.b(1), 16);
		moneyWidget.label.a(com.badlogic.gdx.graphics.b.s);

		itemWidget = new ProgressBadge(AtlasRegions.find(
						MenuScreen.atlas, "boxItem"));
		b(itemWidget);
		itemWidget.placeLabel(0.45f, 1);
		itemWidget.label.b(0f, 10f);
		itemWidget.a(moneyWidget.a(8) - 20,
						moneyWidget.b(1) - 15, 16);
		itemWidget.label.a(com.badlogic.gdx.graphics.b.s);

		com.badlogic.gdx.graphics.g2d.f fx = ParticleEffects.createEffect(
						2, new k(0f, 200f), this).getEffect();
		fx.a(3f);
		LevelController.updateMoneyLabels();
		LevelController.updateItemCounts();
	}

	void spin() {
		spinning = true;
		pointer.a(com.badlogic.gdx.f.a.a.a.a(
						com.badlogic.gdx.f.a.a.a.d(-20f, 0.2f),
						com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(
										com.badlogic.gdx.f.a.a.a.a(
														com.badlogic.gdx.f.a.a.a.d(-2f, 0.1f),
														com.badlogic.gdx.f.a.a.a.d(2f, 0.1f)
										))
						))
		);
		wheel.a(com.badlogic.gdx.f.a.a.a.a(
						com.badlogic.gdx.f.a.a.a.b((float) (Math.random() * 1000 + 3000),
										7f, com.badlogic.gdx.math.d.G),
						com.badlogic.gdx.f.a.a.a.a(new Runnable() {
							@Override
							public void run() {
								pointer.d();
								pointer.a(com.badlogic.gdx.f.a.a.a.c(0f, 0.2f));
							}
						}),
						com.badlogic.gdx.f.a.a.a.d(1f),
						new a_2() {
							@Override
							public boolean a(float delta) {
								int index = sectorFromAngle(
												wheel.v());
								applyResult(index);
								// Cleared only after the reward is applied, so the video button
								// stays inert until then.
								spinning = false;
								return true;
							}
						}
		));
	}

	// Maps the wheel rotation to one of the equal-sized sectors
	int sectorFromAngle(float angle) {
		// The step is the integer 360 / sectorCount, which is 45 for eight sectors. For example,
		// 3130 % 360 = 250 and 250 / 45 = 5.55, giving sector 5.
		int index = (int) ((angle % 360) / (360 / sectorCount));
		return index;
	}

	void applyResult(int sector) {
		showReward(sector);
		setLocked(false);
		// Restarts the countdown. setLocked(false) above makes a() wait for it to run out before
		// unlocking again.
		timeLeft = 10;
		Sounds.play("spinBonus.mp3");
	}

	void showReward(int sector) {
		a_2 popAction = com.badlogic.gdx.f.a.a.a.a(3,
						com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(1.2f, 1.2f, 0.1f),
										com.badlogic.gdx.f.a.a.a.c(1f, 1f, 0.1f)));
		ItemReward reward = rewardFor(sector);
		// The reward is granted in this delayed action, not at once; the message and particle
		// below are created straight away.
		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
				if (reward.type == RewardType.MONEY) {
					LevelController.addMoney(reward.amount);
					moneyWidget.a(popAction);
				} else {
					// Every ITEM reward goes to item 0, stored as "countItem0" and starting from
					// ItemDefaults.initialCounts[0] when unset.
					int existing = Prefs.getInt(
									"countItem" + 0, ItemDefaults.initialCounts[0]);
					existing += reward.amount;
					Prefs.putInt("countItem" + 0, existing);
					LevelController.updateItemCounts();
					itemWidget.a(popAction);
				}
			}
		}, 0.5f, this);

		final e message = Labels.createLabel(
						"You got " + reward.amount + " " + reward.type,
						Fonts.mainFont);
		b(message);
		message.a(0f, 300f, 1);

		com.badlogic.gdx.graphics.g2d.f fx = ParticleEffects.createParticle(3,
						new k(message.a(1), message.b(1)), this);
		fx.a(2f);

		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
				message.b();
			}
		}, 3f, this);
	}

	// Even sectors give items, odd sectors give money
	ItemReward rewardFor(int sector) {
		int[] itemAmounts = {1, 2, 3, 5};
		int[] moneyAmounts = {50, 150, 300, 450};
		// For example, sector 6 gives ITEM 5 (itemAmounts[3]) and sector 5 gives MONEY 300
		// (moneyAmounts[2]).
		if (sector == 0 || sector % 2 == 0) {
			return new ItemReward(RewardType.ITEM, itemAmounts[sector / 2]);
		} else {
			return new ItemReward(RewardType.MONEY, moneyAmounts[sector / 2]);
		}
	}

	@Override
	public void a(float dt) {
		super.a(dt);
		// Runs every frame. While the wheel is unlocked and no ad is ready, ad readiness is
		// rechecked on each frame until one is ready.
		if (timeLeft <= 0) {
			setCountdownVisible(false);
			if (!locked) {
				if (MainGame.getInstance().isVideoAdReady()) {
					setLocked(true);
				} else {
					noAdsButton.a(true);
				}
			}
		} else {
			timeLabel.a((CharSequence) formatTimeLeft());
		}
	}

	String formatTimeLeft() {
		// Truncates to whole seconds, so 125.7 shows as 02:05. Minutes are not capped, so 6000
		// shows as 100:00.
		int totalSeconds = (int) timeLeft;
		int minutes = totalSeconds / 60;
		int seconds = totalSeconds - minutes * 60;
		String minutePart = minutes < 10 ? "0" + minutes : "" + minutes;
		String secondPart = seconds < 10 ? "0" + seconds : "" + seconds;
		return minutePart + ":" + secondPart;
	}

	private void setLocked(boolean val) {
		locked = val;
		if (locked) {
			noAdsButton.a(false);
			wheelGroup.w().L = 1;
		} else {
			wheelGroup.w().L = 0.5f;
			setCountdownVisible(true);
		}
	}

	/**
	 * hintLabel always gets the opposite value, so the hint and the countdown swap places.
	 */
	void setCountdownVisible(boolean value) {
		countdownGroup.a(value);
		hintLabel.a(!value);
	}

	public void updateMoney(int value) {
		moneyWidget.setValue(value);
	}

	public void updateItems(int value) {
		itemWidget.setValue(value);
	}
}
