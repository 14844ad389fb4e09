package app.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import ze.effects.ParticleEffects;
import game.level.LevelController;
import app.screen.MenuScreen;
import ze.core.system.Sounds;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

public class ChooseCatDialog extends UiGroup{
	
	com.badlogic.gdx.scenes.scene2d.ui.Table choices;

	CatTile tile;

	public ChooseCatDialog(com.badlogic.gdx.scenes.scene2d.Group parent, CatTile tile){
		super(parent);

		this.tile = tile;
		
		buildChoices();
		
	}


	private void buildChoices(){
		choices = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		choices.setY(tile.getY(Align.top) + 100);
		addActor(choices);
		choices.center();
		choices.defaults().space(10).colspan(120).minHeight(120);
		
		// There is one choice per colour in play, so only types that appear on the board can be
		// picked. The images use the shadowed cat(2i) region.
		for(int i =  0; i < Board.instance.colorCount; i++) {

			com.badlogic.gdx.scenes.scene2d.ui.Button img = Labels.createButton(MenuScreen.atlas.findRegion("cat" + i * 2));

			choices.add(img);
			img.getColor().a = 0;
			// Copied to a final local so each click handler keeps its own index.
			final int index = i;
			
			img.addListener(new ClickHandler(){
				@Override
				public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					replaceCat(index);
				}
			});
			
			// The first argument grows by 0.15 per choice. The fourth choice gets 0.45, and each
			// plays a pop sound.
			img.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(i * .15f, com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
					com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha(1, .5f),
					new com.badlogic.gdx.scenes.scene2d.Action() {
						@Override
						public boolean act(float delta) {
							Sounds.play("btn_pop1.wav");
							return true;
						}
					})));
		}

		com.badlogic.gdx.scenes.scene2d.ui.Label title = Labels.createLabel("Choose one cat to change!", Fonts.mainFont);
		title.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.forever(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(.2f),
				com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(.2f)
		)));
		addActor(title);
		title.setPosition(0, choices.getY() + 200, Align.bottom);
	}
	
	private void replaceCat(int catType){
		// The dialog closes before the move is finished, so it is gone when the board changes.
		close();
		
		// tile must still be the tile passed to the constructor, whose position is also used for
		// the effect.
		LevelController.instance.finishMove(tile, catType);
		ParticleEffects.createEffect(0, new Vector2(tile.getX(Align.center),
                tile.getY(Align.center)), Board.instance
        ).getX(Align.top);
		Sounds.play("EffectReplace.mp3");
	}
}
