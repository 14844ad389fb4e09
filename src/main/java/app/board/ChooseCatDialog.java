/*
 * Overlay that lets the player pick a new type for one tile. It shows one button per board colour
 * above the tile, fading them in one by one with a pop sound, under a blinking title. Clicking a
 * button closes the dialog and passes the tile and chosen index to LevelController.finishMove,
 * then plays a particle effect and a sound at the tile.
 */
package app.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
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
	
	Table choices;

	CatTile tile;

	public ChooseCatDialog(Group parent, CatTile tile){
		super(parent);

		this.tile = tile;
		
		buildChoices();
		
	}


	private void buildChoices(){
		choices = new Table();
		choices.setY(tile.getY(Align.top) + 100);
		addActor(choices);
		choices.center();
		choices.defaults().space(10).colspan(120).minHeight(120);
		
		for(int i =  0; i < Board.instance.colorCount; i++) {

			Button img = Labels.createButton(MenuScreen.atlas.findRegion("cat" + i * 2));

			choices.add(img);
			// Buttons start fully transparent so the staggered fade begins from invisible; the
			// third button (i = 2) starts fading after 0.3 s.
			img.getColor().a = 0;
			final int index = i;
			
			img.addListener(new ClickHandler(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					replaceCat(index);
				}
			});
			
			img.addAction(Actions.delay(i * .15f, Actions.sequence(
					Actions.alpha(1, .5f),
					new Action() {
						@Override
						public boolean act(float delta) {
							Sounds.play("btn_pop1.wav");
							return true;
						}
					})));
		}

		Label title = Labels.createLabel("Choose one cat to change!", Fonts.mainFont);
		title.addAction(Actions.forever(Actions.sequence(
				Actions.fadeIn(.2f),
				Actions.fadeOut(.2f)
		)));
		addActor(title);
		title.setPosition(0, choices.getY() + 200, Align.bottom);
	}
	
	private void replaceCat(int catType){
		// The dialog closes before the move is applied.
		close();
		
		LevelController.instance.finishMove(tile, catType);
		ParticleEffects.createEffect(0, new Vector2(tile.getX(Align.center),
                tile.getY(Align.center)), Board.instance
        ).getX(Align.top);
		Sounds.play("EffectReplace.mp3");
	}
}
