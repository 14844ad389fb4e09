package app.board;

import com.badlogic.gdx.math.k;

import ze.effects.ParticleEffects;
import game.level.LevelController;
import app.screen.MenuScreen;
import ze.core.system.Sounds;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

public class ChooseCatDialog extends UiGroup{
	
	com.badlogic.gdx.f.a.b.g choices;

	CatTile tile;

	public ChooseCatDialog(com.badlogic.gdx.f.a.e parent, CatTile position){
		super(parent);

		tile = position;
		
		buildChoices();
		
	}


	private void buildChoices(){
		choices = new com.badlogic.gdx.f.a.b.g();
		choices.c(tile.b(2) + 100);
		b(choices);
		choices.P();
		choices.O().c(10).a(120).b(120);
		
		// There is one choice per colour in play, so only types that appear on the board can be
		// picked. The images use the shadowed cat(2i) region.
		for(int i =  0; i < Board.instance.colorCount; i++) {

			com.badlogic.gdx.f.a.b.a img = Labels.createButton(MenuScreen.atlas.a("cat" + i * 2));

			choices.d(img);
			img.w().L = 0;
			// Copied to a final local so each click handler keeps its own index.
			final int index = i;
			
			img.a(new ClickHandler(){
				@Override
				public void b(com.badlogic.gdx.f.a.f event, float x, float y) {
					super.b(event, x, y);
					replaceCat(index);
				}
			});
			
			// The first argument grows by 0.15 per choice. The fourth choice gets 0.45, and each
			// plays a pop sound.
			img.a(com.badlogic.gdx.f.a.a.a.a(i * .15f, com.badlogic.gdx.f.a.a.a.a(
					com.badlogic.gdx.f.a.a.a.e(1, .5f),
					new com.badlogic.gdx.f.a.a_2() {
						@Override
						public boolean a(float delta) {
							Sounds.play("btn_pop1.wav");
							return true;
						}
					})));
		}

		com.badlogic.gdx.f.a.b.e title = Labels.createLabel("Choose one cat to change!", Fonts.mainFont);
		title.a(com.badlogic.gdx.f.a.a.a.b(com.badlogic.gdx.f.a.a.a.a(
				com.badlogic.gdx.f.a.a.a.c(.2f),
				com.badlogic.gdx.f.a.a.a.b(.2f)
		)));
		b(title);
		title.a(0, choices.l() + 200, 4);
	}
	
	private void replaceCat(int catType){
		// The dialog closes before the move is finished, so it is gone when the board changes.
		close();
		
		// tile must still be the tile passed to the constructor, whose position is also used for
		// the effect.
		LevelController.instance.finishMove(tile, catType);
		ParticleEffects.createEffect(0, new k(tile.a(1),
                tile.b(1)), Board.instance
        ).a(2);
		Sounds.play("EffectReplace.mp3");
	}
}
