package ze.core.screen;

/** A plain group that holds one layer of the display. */
public class Layer extends com.badlogic.gdx.scenes.scene2d.Group {
}
