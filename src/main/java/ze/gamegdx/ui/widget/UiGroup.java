package ze.gamegdx.ui.widget;

import com.badlogic.gdx.f.a.e;
import com.badlogic.gdx.f.a.a.n;
import com.badlogic.gdx.scenes.scene2d.Group;

import ze.core.graphics.Backdrop;

/**
 * A popup: added to its parent, shown by growing to full size, closed by shrinking away. Its
 * background dims and blocks what is under it; the background sits in overlay.
 */
public class UiGroup extends Group {

	public e layer;
	public e overlay = new e();
	public Backdrop background = UiUtils.createBackdrop();

	public UiGroup(e parent) {
		layer = parent;
		parent.b(this);
		b(overlay);
		overlay.b(background);
		n show = new n();
		addShowActions(show);
		a(show);
	}

	protected void addShowActions(n action) {
		action.addAction(com.badlogic.gdx.f.a.a.a.c(1f, 1f, .2f));
	}

	protected void addHideActions(n action) {
		action.addAction(com.badlogic.gdx.f.a.a.a.c(0f, 0f, .2f));
	}

	public void close() {
		n hide = new n();
		addHideActions(hide);
		hide.addAction(new com.badlogic.gdx.f.a.a_2() {
			@Override
			public boolean a(float delta) {
				b();
				return true;
			}
		});
		a(hide);
	}

	public void setBackgroundVisible(boolean visible) {
		background.a(visible);
	}
}
