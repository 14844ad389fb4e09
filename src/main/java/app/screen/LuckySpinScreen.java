/*
 * Runs the lucky-spin screen: a wheel that a rewarded video ad unlocks, a countdown to the next
 * spin, and money and item badges. The countdown lives in the static timeLeft, which
 * MenuScene.update lowers through tickTimer, so it keeps running even while this screen is closed.
 * act() checks it each frame and switches the screen between the dimmed countdown state and the
 * unlocked state through setUnlocked. A spin goes from the video button to showVideoAd and spin;
 * after the wheel animation, applyResult maps the final rotation to a sector, grants the reward
 * and restarts the timer.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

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
 * The wheel spins only while unlocked is true. act() sets that once timeLeft reaches zero and a video
 * ad is ready, and each spin restarts the countdown.
 */
public class LuckySpinScreen extends UiGroup {
	/**
	 * Assigned in the constructor before buildUi runs, so code reached during the build already
	 * sees this screen.
	 */
	public static LuckySpinScreen instance;

	enum RewardType {
		MONEY, ITEM
	}

	class Reward {
		RewardType type;
		int amount;

		public Reward(RewardType type, int amount) {
			this.type = type;
			this.amount = amount;
		}
	}

	Group countdownGroup;
	Label timeLabel;
	Label noAdsLabel;
	Label hintLabel;
	boolean unlocked;
	ProgressBadge moneyWidget;
	ProgressBadge itemWidget;
	Image wheel;
	Image pointer;
	Group wheelGroup;
	Button videoButton;
	int sectorCount;
	/**
	 * True for the whole spin animation; the video button ignores clicks while it is set, so a
	 * second ad and spin can't start mid-spin.
	 */
	boolean spinning = false;

	public LuckySpinScreen(Group parent) {
		super(parent);
		instance = this;
		buildUi();
		// Starts in the waiting state. act() unlocks on the first frame if timeLeft is already zero
		// and an ad is ready.
		setUnlocked(false);
	}

	static public float timeLeft;

	public static void tickTimer() {
		timeLeft -= Gdx.graphics.getDeltaTime();
		// Clamped at zero so act() sees the end exactly and formatTimeLeft never shows a negative
		// time.
		if (timeLeft < 0) timeLeft = 0;
	}

	private void buildUi() {
		// Eight equal sectors of 45 degrees each; sectorFromAngle and the four-entry tables in
		// rewardFor both depend on this count.
		sectorCount = 8;
		Button backBtn = Labels.createButton(
						AtlasRegions.find(
										MenuScreen.atlas, "nut tro ve"));
		addActor(backBtn);
		// Top-left corner with a 20-unit margin, in coordinates centered on the screen.
		backBtn.setPosition(-Display.getWidth() / 2 + 20, Display.getHeight() / 2 - 20, Align.topLeft);
		backBtn.addListener(new ClickHandler() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				LuckySpinScreen.this.clearChildren();
				new MenuScreen(Display.getLayer(GameLayer.ui));
			}
		});

		Label title = Labels.createLabel("Lucky Spin", Fonts.mainFont);
		addActor(title);
		title.setPosition(0f, 500f, Align.center);
		wheelGroup = new Group();
		addActor(wheelGroup);

		Image wheelBg = new Image(AtlasRegions.find(
						MenuScreen.atlas, "vong quay may man"));
		wheelGroup.addActor(wheelBg);
		wheelBg.setPosition(0f, 0f, Align.center);

		wheel = new Image(AtlasRegions.find(
						MenuScreen.atlas, "vong xoay"));
		wheelGroup.addActor(wheel);
		UiUtils.scaleToScreen(wheel, 0.95f);
		wheel.setPosition(0f, 0f, Align.center);
		wheel.setOrigin(Align.center);

		pointer = new Image(AtlasRegions.find(
						MenuScreen.atlas, "mui"));
		wheelGroup.addActor(pointer);
		// The pointer sits centered on the top edge of the wheel background; its origin at the top
		// makes the wobble in spin pivot from there.
		pointer.setPosition(0f, wheelBg.getY(Align.top), Align.center);
		pointer.setOrigin(Align.top);

		videoButton = Labels.createButton(AtlasRegions.find(
						MenuScreen.atlas, "nut xem video"));
		wheelGroup.addActor(videoButton);
		videoButton.setPosition(0f, 0f, Align.center);
		videoButton.addListener(new ClickHandler() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				if (!unlocked || spinning) return;
				MainGame.getInstance().showVideoAd(new VideoAdCallback() {
					@Override
					public void onFinished(boolean success) {
						// Without success no spin happens, and the wheel stays unlocked for the next
						// try.
						if (success)
							spin();
					}
				});
			}
		});

		noAdsLabel = Labels.createLabel("NO_ADS", Fonts.mainFont);
		wheelGroup.addActor(noAdsLabel);
		noAdsLabel.setScale(0.6f);
		noAdsLabel.setPosition(0f, 30f, Align.center);

		Image board = new Image(AtlasRegions.find(
						MenuScreen.atlas, "thong_bao"));
		addActor(board);
		board.setPosition(50f, -Display.getHeight() / 2, Align.bottom);

		hintLabel = Labels.createLabel("Lucky spin every day! Good luck!", Fonts.mainFont);
		addActor(hintLabel);
		hintLabel.setScale(0.7f);
		hintLabel.setWrap(true);
		hintLabel.setWidth(board.getWidth() * 0.7f);
		hintLabel.setPosition(board.getX(Align.center) - 30, board.getY(Align.center) + 30, Align.center);

		countdownGroup = new Group();
		addActor(countdownGroup);
		countdownGroup.setSize(300f, 200f);
		countdownGroup.setPosition(0f, board.getY(Align.center), Align.center);

		Label nextSpinLabel = Labels.createLabel("Next spin in:", Fonts.mainFont);
		countdownGroup.addActor(nextSpinLabel);
		nextSpinLabel.setPosition(countdownGroup.getWidth() / 2, countdownGroup.getHeight() - 10, Align.top);

		timeLabel = Labels.createLabel("", Fonts.mainFont);
		countdownGroup.addActor(timeLabel);
		timeLabel.setColor(Color.RED);
		timeLabel.setPosition(countdownGroup.getWidth() / 2, nextSpinLabel.getY(Align.bottom) - 20, Align.bottom);

		moneyWidget = new ProgressBadge(AtlasRegions.find(
						MenuScreen.atlas, "bang tien"));
		addActor(moneyWidget);
		moneyWidget.placeLabel(0.45f, 1);
		// Negating the back button's left x mirrors it to the right edge: with the back button's
		// left at -W/2 + 20, the badge's right edge lands at W/2 - 20.
		moneyWidget.setPosition(-backBtn.getX(Align.left), backBtn.getY(Align.center), Align.right);
		moneyWidget.label.setColor(Color.YELLOW);

		itemWidget = new ProgressBadge(AtlasRegions.find(
						MenuScreen.atlas, "boxItem"));
		addActor(itemWidget);
		itemWidget.placeLabel(0.45f, 1);
		itemWidget.label.moveBy(0f, 10f);
		itemWidget.setPosition(moneyWidget.getX(Align.left) - 20,
						moneyWidget.getY(Align.center) - 15, Align.right);
		itemWidget.label.setColor(Color.YELLOW);

		ParticleEffects.createEffect(
						2, new Vector2(0f, 200f), this).getEffect()
						.scaleEffect(3f);
		LevelController.updateMoneyLabels();
		LevelController.updateItemCounts();
	}

	void spin() {
		spinning = true;
		// The pointer tilts 20 degrees, then wobbles 2 degrees back and forth until the wheel
		// stops and clears this action.
		pointer.addAction(Actions.sequence(
						Actions.rotateBy(-20f, 0.2f),
						Actions.forever(Actions.sequence(
										Actions.sequence(
														Actions.rotateBy(-2f, 0.1f),
														Actions.rotateBy(2f, 0.1f)
										))
						))
		);
		wheel.addAction(Actions.sequence(
						Actions.rotateBy((float) (Math.random() * 1000 + 3000),
										7f, Interpolation.circle),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								pointer.clearActions();
								pointer.addAction(Actions.rotateTo(0f, 0.2f));
							}
						}),
						Actions.delay(1f),
						new Action() {
							@Override
							public boolean act(float delta) {
								applyResult(sectorFromAngle(
												wheel.getRotation()));
								spinning = false;
								return true;
							}
						}
		));
	}

	// Maps the wheel rotation to one of the equal-sized sectors
	int sectorFromAngle(float angle) {
		// Example: rotation 3700 gives 3700 % 360 = 100, and 100 / 45 = 2.2, cast down to sector
		// 2. Integer 360 / sectorCount is 45 for eight sectors, and the wheel only turns forward,
		// so the result stays 0 to 7.
		return (int) ((angle % 360) / (360 / sectorCount));
	}

	void applyResult(int sector) {
		showReward(sector);
		setUnlocked(false);
		// Restarts the countdown. setUnlocked(false) above makes act() wait for it to run out before
		// unlocking again.
		timeLeft = 10;
		Sounds.play("spinBonus.mp3");
	}

	void showReward(int sector) {
		// Shared by both branches below; only one of them runs, so the single action is added to
		// one badge.
		Action popAction = Actions.repeat(3,
						Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f),
										Actions.scaleTo(1f, 1f, 0.1f)));
		Reward reward = rewardFor(sector);
		// Granting is scheduled with a 0.5 delay on this group, while the message below appears at
		// once.
		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
				if (reward.type == RewardType.MONEY) {
					LevelController.addMoney(reward.amount);
					moneyWidget.addAction(popAction);
				} else {
					// Item rewards always go to item 0: its stored count, defaulting to
					// ItemDefaults.initialCounts[0], is raised by the amount and saved under
					// countItem0 before the counters refresh.
					int existing = Prefs.getInt(
									"countItem" + 0, ItemDefaults.initialCounts[0]);
					existing += reward.amount;
					Prefs.putInt("countItem" + 0, existing);
					LevelController.updateItemCounts();
					itemWidget.addAction(popAction);
				}
			}
		}, 0.5f, this);

		final Label message = Labels.createLabel(
						"You got " + reward.amount + " " + reward.type,
						Fonts.mainFont);
		addActor(message);
		message.setPosition(0f, 300f, Align.center);

		ParticleEffects.createParticle(3,
						new Vector2(message.getX(Align.center), message.getY(Align.center)), this)
						.scaleEffect(2f);

		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
				message.remove();
			}
		}, 3f, this);
	}

	// Even sectors give items, odd sectors give money
	Reward rewardFor(int sector) {
		int[] itemAmounts = {1, 2, 3, 5};
		int[] moneyAmounts = {50, 150, 300, 450};
		// Example: sector 5 is odd, giving MONEY moneyAmounts[2] = 300; sector 2 gives ITEM
		// itemAmounts[1] = 2. sector / 2 stays 0 to 3 only while sectors run 0 to 7.
		if (sector == 0 || sector % 2 == 0) {
			return new Reward(RewardType.ITEM, itemAmounts[sector / 2]);
		} else {
			return new Reward(RewardType.MONEY, moneyAmounts[sector / 2]);
		}
	}

	@Override
	public void act(float dt) {
		super.act(dt);
		// Runs every frame. While the wheel is still locked and no ad is ready, ad readiness is
		// rechecked on each frame until one is ready.
		if (timeLeft <= 0) {
			// Countdown over: the timer block hides and the hint label shows in its place.
			setCountdownVisible(false);
			if (!unlocked) {
				if (MainGame.getInstance().isVideoAdReady()) {
					setUnlocked(true);
				} else {
					noAdsLabel.setVisible(true);
				}
			}
		} else {
			// Still counting: the label is refreshed every frame with the remaining time.
			timeLabel.setText(formatTimeLeft());
		}
	}

	String formatTimeLeft() {
		// Example: 125.7 seconds truncates to 125, giving 2 minutes and 5 seconds, shown as 02:05;
		// both parts are zero-padded to two digits when below 10.
		int totalSeconds = (int) timeLeft;
		int minutes = totalSeconds / 60;
		int seconds = totalSeconds - minutes * 60;
		String minutePart = minutes < 10 ? "0" + minutes : "" + minutes;
		String secondPart = seconds < 10 ? "0" + seconds : "" + seconds;
		return minutePart + ":" + secondPart;
	}

	private void setUnlocked(boolean val) {
		unlocked = val;
		if (unlocked) {
			noAdsLabel.setVisible(false);
			// Alpha on wheelGroup fades the wheel, pointer, video button and no-ads label
			// together: full when unlocked, half while waiting.
			wheelGroup.getColor().a = 1;
		} else {
			wheelGroup.getColor().a = 0.5f;
			setCountdownVisible(true);
		}
	}

	void setCountdownVisible(boolean value) {
		countdownGroup.setVisible(value);
		// The countdown and the hint label share the board area, so exactly one of them is
		// visible.
		hintLabel.setVisible(!value);
	}

	public void updateMoney(int value) {
		moneyWidget.setValue(value);
	}

	public void updateItems(int value) {
		itemWidget.setValue(value);
	}
}
