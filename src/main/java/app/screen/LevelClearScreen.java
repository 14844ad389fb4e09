package app.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.system.Sounds;
import ze.effects.ParticleEffects;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import game.level.LevelController;

/**
 * Shown when a level is cleared, with NEXT and MENU buttons and a COMPLETE banner.
 */
public class LevelClearScreen extends UiGroup {
    public LevelClearScreen(Group parent) {
        super(parent);
        buildUi();
        // The sound and particle effect start in the constructor, so every new instance plays them
        // again.
        Sounds.play("level_up.mp3");

        // The effect is spawned 200 px above this group's origin.
        ParticleEffects.createEffect(2,
                new Vector2(0, 200), this).getEffect().a(3);
    }

    private void buildUi() {
        Image boardFrame = new Image(AtlasRegions.find(MenuScreen.atlas,"khung cai dat"));
        b(boardFrame);
        boardFrame.setPosition(0, 0, Align.center);
        // button group
        Table content = new Table();
        b(content);
        content.P();

        // next level button
        MenuButton nextButton = Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"one tap")
                , "NEXT", Fonts.button);
        nextButton.label.b(0, 10);
        content.N();
        content.d(nextButton); // level up
        nextButton.a(new ClickHandler() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                super.clicked(actor, x, y);
                // Closes this screen before the level changes.
                close();
                LevelController.instance.nextLevel();
            }
        });

        MenuButton menuButton = Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"support")
                , "MENU", Fonts.button);
        content.N().d(20);
        content.d(menuButton);
        menuButton.label.b(0, 10);
        menuButton.a(new ClickHandler() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                super.clicked(actor, x, y);
                // Leaves the level first, then opens a fresh menu on the UI layer.
                close();
                LevelController.instance.stopLevel();
                new MenuScreen(Display.getLayer(GameLayer.ui));
            }
        });
        // effect content
        content.a(Actions.a(
                Actions.a(0),
                Actions.d(1),
                Actions.e(1, 0.5f)
        ));
        // image complete
        Image completeImage = new Image(AtlasRegions.find(MenuScreen.atlas,"COMPLETE"));
        b(completeImage);
        completeImage.setPosition(0, 300, Align.center);
        completeImage.c(Align.center);
        completeImage.a(Actions.a(
                Actions.a(0, 1000),
                Actions.d(0.3f),
                Actions.b(0, -1000, 0.5f, Interpolation.P)
        ));
        // A second action on the banner. It runs alongside the first one, not after it.
        completeImage.a(Actions.a(
                Actions.b(2,2),
                Actions.c(1,1,0.5f, Interpolation.O)
        ));



    }
}
