/*
 * Icon with a numeric label over it; the group takes the icon's size. setValue updates the text
 * through UiUtils.changeText with the stored label scale, and placeLabel moves the label to a
 * fraction of the width.
 */
package app.board;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiUtils;

public class ProgressBadge extends Group {

	public Label label;
	public Image icon;

	float labelScale;

	public ProgressBadge(TextureRegion iconReg){
		icon = new Image(iconReg);
		addActor(icon);
		setSize(icon.getWidth(), icon.getHeight());
		icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		label = Labels.createLabel("0", Fonts.mainFont);
		addActor(label);
		label.setWrap(true);
		// By default the label spans the icon's width, wraps and aligns left.
		label.setWidth(icon.getWidth());
		label.setAlignment(Align.left);
		labelScale = 1;
		// The centred origin makes scaling or rotation act about the badge's middle.
		setOrigin(Align.center);
	}

	/**
	 * Takes effect only at the next setValue, which passes it to UiUtils.changeText.
	 */
	public void setLabelScale(float scale){
		labelScale = scale;
	}

	public void placeLabel(float percentPosition,int align){
		// For example, with getWidth() = 200 and percentPosition 0.25, offset is -50, the label gets 200
		// - 50 = 150, and the x argument is 100 - 50 = 50.
		float offset = -getWidth() / 2 +  getWidth() * percentPosition;
		label.setWidth(getWidth() - Math.abs(offset - (-getWidth() / 2)));
		label.setPosition(getWidth() / 2 + offset, getHeight() / 2, Align.left);
		label.setAlignment(align);
	}

	public void setValue(int value){
		UiUtils.changeText(label, "" + value, labelScale);
	}
}
