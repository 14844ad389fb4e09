package ze.gamegdx;

/** A click listener; subclasses override clicked under either of its names. */
public class ClickHandler extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
}
