/*
 * Shows the level-complete panel, playing a sound and a particle effect as soon as it is created.
 * NEXT closes the panel and advances through LevelController.instance. MENU closes it, stops the
 * level and opens a new MenuScreen on the UI layer. The buttons fade in after a one-second delay
 * while the COMPLETE image drops in from above and shrinks from double size.
 */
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

public class LevelClearScreen extends UiGroup {
    public LevelClearScreen(Group parent) {
        super(parent);
        buildUi();
        Sounds.play("level_up.mp3");

        // The effect is placed at (0, 200) in this group's coordinates and scaled threefold.
        ParticleEffects.createEffect(2,
                new Vector2(0, 200), this).getEffect().scaleEffect(3);
    }

    private void buildUi() {
        Image boardFrame = new Image(AtlasRegions.find(MenuScreen.atlas,"khung cai dat"));
        addActor(boardFrame);
        boardFrame.setPosition(0, 0, Align.center);
        // button group
        Table content = new Table();
        addActor(content);
        content.center();

        // next level button
        MenuButton nextButton = Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"one tap")
                , "NEXT", Fonts.button);
        nextButton.label.moveBy(0, 10);
        content.row();
        content.add(nextButton); // level up
        nextButton.addListener(new ClickHandler() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The panel is closed before the next level starts.
                close();
                LevelController.instance.nextLevel();
            }
        });

        MenuButton menuButton = Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"support")
                , "MENU", Fonts.button);
        content.row().spaceTop(20);
        content.add(menuButton);
        menuButton.label.moveBy(0, 10);
        menuButton.addListener(new ClickHandler() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Order: close this panel, stop the running level, then build the menu on the UI
                // layer.
                close();
                LevelController.instance.stopLevel();
                new MenuScreen(Display.getLayer(GameLayer.ui));
            }
        });
        // effect content
        content.addAction(Actions.sequence(
                Actions.alpha(0),
                Actions.delay(1),
                Actions.alpha(1, 0.5f)
        ));
        // image complete
        Image completeImage = new Image(AtlasRegions.find(MenuScreen.atlas,"COMPLETE"));
        addActor(completeImage);
        completeImage.setPosition(0, 300, Align.center);
        completeImage.setOrigin(Align.center);
        // Jumps 1000 units up at once, waits 0.3 s, then bounces back down to y = 300 over 0.5 s.
        completeImage.addAction(Actions.sequence(
                Actions.moveBy(0, 1000),
                Actions.delay(0.3f),
                Actions.moveBy(0, -1000, 0.5f, Interpolation.bounce)
        ));
        // Runs alongside the move, since both actions sit on the same actor: it starts at scale 2
        // and shrinks to 1 over 0.5 s about the centre origin set above.
        completeImage.addAction(Actions.sequence(
                Actions.scaleTo(2,2),
                Actions.scaleTo(1,1,0.5f, Interpolation.swingOut)
        ));



    }
}
