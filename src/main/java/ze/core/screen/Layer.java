package ze.core.screen;

import com.badlogic.gdx.scenes.scene2d.Group;

/** A plain group that holds one layer of the display. */
public class Layer extends Group {
}
