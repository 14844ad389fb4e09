package app.screen;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.b.d;
import com.badlogic.gdx.f.a.b.e;
import com.badlogic.gdx.math.k;

import app.board.GameScreen;
import app.board.ItemSlot;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

/**
 * Guide overlay for one item slot. Only the latest one is tracked, through instance.
 */
public class ItemGuideScreen extends UiGroup {

	public enum GuideMode {
		FIRSTSHOW,
		TOPGUIDE
	}

	public static ItemGuideScreen instance;
	public static boolean shown;
	public ItemSlot itemSource;
	public GuideMode mode;
	public e hintLabel;

	public ItemGuideScreen(GuideMode guideMode, ItemSlot sourceItem) {
		super(GameScreen.instance.layerCats);
		mode = guideMode;
		itemSource = sourceItem;
		// hideCurrent acts on the previous guide, so it must run before instance is reassigned to
		// this one.
		hideCurrent();
		instance = this;
		// Any mode other than FIRSTSHOW shows the top hint.
		if (guideMode == GuideMode.FIRSTSHOW)
			showFirstGuide();
		else
			showTopHint();
	}

	public void showFirstGuide() {
		e title = Labels.createLabel("GUIDE", Fonts.mainFont);
		b(title);
		title.a(0f, 400f, 1);

		e guideMsg = Labels.createLabel(itemMessage(), Fonts.mainFont);
		pulseActor(guideMsg);
		b(guideMsg);
		guideMsg.a(0f, 300f, 1);

		d handGuide = new d(AtlasRegions.find(
						MenuScreen.atlas, "handGuide"));
		handGuide.a(com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(
						com.badlogic.gdx.f.a.a.a.b(0f, -50f, 0.2f),
						com.badlogic.gdx.f.a.a.a.b(0f, 50f, 0.2f))));
		b(handGuide);
		k pos = itemSource.slotPosition(1, 2);
		handGuide.a(pos.d, pos.e + 100, 1);
	}

	String itemMessage() {
		// Shows the item index as a number, not a name.
		return "You got new item: " + itemSource.index + "\nClick item to use!";
	}

	String hintText() {
		String[] lines = {
						"CLICK A CAT TO CHANGE COLOR",
						"CLICK A CAT TO SHUFFLE",
						"CLICK A CAT TO REMOVE COLUMN",
						"CLICK A CAT TO REMOVE AROUND"
		};
		// Indexed by item slot. Only slots 0..3 have a line; any other index throws.
		return lines[itemSource.index];
	}

	public void showTopHint() {
		e(false);
		overlay.C();
		hintLabel = Labels.createLabel(hintText(), Fonts.mainFont);
		hintLabel.i(0.7f);
		b(hintLabel);
		hintLabel.e(2);
		hintLabel.a(0f, 400f, 2);
		pulseActor(hintLabel);
	}

	public static void hideCurrent() {
		if (instance != null) {
			instance.G();
		}
	}

	void pulseActor(b_2 actor) {
		actor.a(com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(com.badlogic.gdx.f.a.a.a.c(0.5f),
										com.badlogic.gdx.f.a.a.a.b(0.5f))));
	}
}
