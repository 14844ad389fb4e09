package app.board;

import com.badlogic.gdx.graphics.g2d.m;

import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiUtils;

public class ProgressBadge extends com.badlogic.gdx.f.a.e {

	public com.badlogic.gdx.f.a.b.e label;
	public com.badlogic.gdx.f.a.b.d icon;

	float labelScale;

	public ProgressBadge(m iconReg){
		icon = new com.badlogic.gdx.f.a.b.d(iconReg);
		b(icon);
		c(icon.m(), icon.n());
		icon.a(m() / 2, n() / 2, 1);
		label = Labels.createLabel("0", Fonts.mainFont);
		b(label);
		label.c(true);
		label.d(icon.m());
		label.e(8);
		labelScale = 1;
		c(1);
	}

	/**
	 * Takes effect only at the next setValue, which passes it to UiUtils.changeText.
	 */
	public void setLabelScale(float scale){
		labelScale = scale;
	}

	public void placeLabel(float percentPosition,int align){
		// For example, with m() = 200 and percentPosition 0.25, offset is -50, the label gets 200
		// - 50 = 150, and the x argument is 100 - 50 = 50.
		float offset = -m() / 2 +  m() * percentPosition;
		label.d(m() - Math.abs(offset - (-m() / 2)));
		label.a(m() / 2 + offset, n() / 2, 8);
		label.e(align);
	}

	public void setValue(int value){
		// Goes through UiUtils so labelScale is applied.
		UiUtils.changeText(label, "" + value, labelScale);
	}
}
