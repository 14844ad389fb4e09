package ze.core.screen;

import com.badlogic.gdx.f_2;
import com.badlogic.gdx.graphics.g2d.a;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The virtual screen: its stage and one Layer per GameLayer. Stage points are game points, with the
 * origin at the screen's centre, so the offsets passed to setup are -width/2 and -height/2.
 */
public class Display {

	public interface ViewportListener {
		void onResize(a batch, float width, float height);

		void onDraw(a batch, float width, float height);
	}

	static int width, height;
	static Stage stage;
	static Layer[] layers;
	static ViewportListener listener;
	static final a batch = new a();

	public static void setup(float w, float h, float offsetX, float offsetY, ViewportListener viewportListener) {
		width = (int) w;
		height = (int) h;
		listener = viewportListener;
		stage = new Stage();
		layers = new Layer[GameLayer.values().length];
		for (GameLayer layer : GameLayer.values()) {
			layers[layer.ordinal()] = new Layer();
			stage.addActor(layers[layer.ordinal()]);
		}
		f_2.d.setInputProcessor(stage);
		listener.onResize(batch, w, h);
	}

	/** Acts the stage for one frame, then lets the listener draw. */
	public static void render(float delta) {
		stage.act(delta);
		listener.onDraw(batch, width, height);
	}

	public static int getWidth() {
		return width;
	}

	public static int getHeight() {
		return height;
	}

	public static Layer getLayer(GameLayer layer) {
		return layers[layer.ordinal()];
	}
}
