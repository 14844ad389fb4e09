package ze.gamegdx;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** A click listener; subclasses override clicked. */
public class ClickHandler extends ClickListener {
}
