package ze.gamegdx.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.Group;

import ze.core.graphics.Backdrop;

/**
 * A popup: added to its parent, shown by growing to full size, closed by shrinking away. Its
 * background dims and blocks what is under it; the background sits in overlay.
 */
public class UiGroup extends Group {

	public Group layer;
	public Group overlay = new Group();
	public Backdrop background = UiUtils.createBackdrop();

	public UiGroup(Group parent) {
		layer = parent;
		parent.addActor(this);
		addActor(overlay);
		overlay.addActor(background);
		SequenceAction show = new SequenceAction();
		addShowActions(show);
		addAction(show);
	}

	protected void addShowActions(SequenceAction action) {
		action.addAction(Actions.scaleTo(1f, 1f, .2f));
	}

	protected void addHideActions(SequenceAction action) {
		action.addAction(Actions.scaleTo(0f, 0f, .2f));
	}

	public void close() {
		SequenceAction hide = new SequenceAction();
		addHideActions(hide);
		hide.addAction(new Action() {
			@Override
			public boolean act(float delta) {
				remove();
				return true;
			}
		});
		addAction(hide);
	}

	public void setBackgroundVisible(boolean visible) {
		background.setVisible(visible);
	}
}
