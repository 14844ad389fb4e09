/*
 * Shows an item guide in the GameScreen cat layer, in one of two modes chosen in the constructor.
 * FIRSTSHOW puts a title, a pulsing message naming the item index and a bouncing hand above the
 * item's slot; TOPGUIDE shows only a pulsing, scaled-down hint line at the top. The static
 * instance keeps one guide on screen at a time: each new guide clears the previous one's children
 * before taking its place.
 */
package app.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import app.board.GameScreen;
import app.board.ItemSlot;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

public class ItemGuideScreen extends UiGroup {

	public enum GuideMode {
		FIRSTSHOW,
		TOPGUIDE
	}

	public static ItemGuideScreen instance;
	public static boolean shown;
	public ItemSlot itemSource;
	public GuideMode mode;
	public Label hintLabel;

	public ItemGuideScreen(GuideMode guideMode, ItemSlot sourceItem) {
		super(GameScreen.instance.layerCats);
		mode = guideMode;
		itemSource = sourceItem;
		// Must run before instance is reassigned, or the previous guide would be left on screen.
		hideCurrent();
		instance = this;
		if (guideMode == GuideMode.FIRSTSHOW)
			showFirstGuide();
		else
			showTopHint();
	}

	public void showFirstGuide() {
		Label title = Labels.createLabel("GUIDE", Fonts.mainFont);
		addActor(title);
		title.setPosition(0f, 400f, Align.center);

		Label guideMsg = Labels.createLabel(itemMessage(), Fonts.mainFont);
		pulseActor(guideMsg);
		addActor(guideMsg);
		guideMsg.setPosition(0f, 300f, Align.center);

		Image handGuide = new Image(AtlasRegions.find(
						MenuScreen.atlas, "handGuide"));
		// Moves 50 down and back up over 0.4 seconds per cycle, so the hand bounces in place
		// forever.
		handGuide.addAction(Actions.forever(Actions.sequence(
						Actions.moveBy(0f, -50f, 0.2f),
						Actions.moveBy(0f, 50f, 0.2f))));
		addActor(handGuide);
		Vector2 pos = itemSource.slotPosition(Align.center, Align.top);
		handGuide.setPosition(pos.x, pos.y + 100, Align.center);
	}

	String itemMessage() {
		return "You got new item: " + itemSource.index + "\nClick item to use!";
	}

	String hintText() {
		String[] lines = {
						"CLICK A CAT TO CHANGE COLOR",
						"CLICK A CAT TO SHUFFLE",
						"CLICK A CAT TO REMOVE COLUMN",
						"CLICK A CAT TO REMOVE AROUND"
		};
		// The index selects one of four lines, so it must be 0 to 3.
		return lines[itemSource.index];
	}

	public void showTopHint() {
		setTransform(false);
		overlay.clearChildren();
		hintLabel = Labels.createLabel(hintText(), Fonts.mainFont);
		hintLabel.setScale(0.7f);
		addActor(hintLabel);
		hintLabel.setAlignment(Align.top);
		hintLabel.setPosition(0f, 400f, Align.top);
		pulseActor(hintLabel);
	}

	public static void hideCurrent() {
		if (instance != null) {
			instance.clearChildren();
		}
	}

	void pulseActor(Actor actor) {
		actor.addAction(Actions.forever(Actions.sequence(Actions.fadeIn(0.5f),
										Actions.fadeOut(0.5f))));
	}
}
