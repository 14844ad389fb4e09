package ze.core.screen;

/** Display layers, drawn in this order: ui above sprite. */
public enum GameLayer {
	sprite, ui
}
