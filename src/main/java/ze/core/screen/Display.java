package ze.core.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/**
 * The virtual screen: its stage and one Layer per GameLayer. Stage points are game points, with the
 * origin at the screen's centre, so the offsets passed to setup are -width/2 and -height/2.
 */
public class Display {

	public interface ViewportListener {
		void onResize(Batch batch, float width, float height);

		void onDraw(Batch batch, float width, float height);
	}

	static int width, height;
	static Stage stage;
	static Layer[] layers;
	static ViewportListener listener;

	public static void setup(float w, float h, float offsetX, float offsetY, ViewportListener viewportListener) {
		width = (int) w;
		height = (int) h;
		listener = viewportListener;
		stage = new Stage(new FitViewport(w, h));
		stage.getCamera().position.set(w / 2 + offsetX, h / 2 + offsetY, 0);
		stage.getCamera().update();
		layers = new Layer[GameLayer.values().length];
		for (GameLayer layer : GameLayer.values()) {
			layers[layer.ordinal()] = new Layer();
			stage.addActor(layers[layer.ordinal()]);
		}
		Gdx.input.setInputProcessor(stage);
		listener.onResize(stage.getBatch(), w, h);
	}

	/** Acts and draws the stage for one frame, then lets the listener draw. */
	public static void render(float delta) {
		stage.act(delta);
		stage.draw();
		listener.onDraw(stage.getBatch(), width, height);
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
