/*
 * Settings panel with a table of four controls, a title and a close button laid over a frame:
 * sound toggle, music toggle, a tap-mode option and a rate button. Each toggle flips its Settings
 * flag, updates the button image and mutes or unmutes through Sounds. The tap option flips
 * oneTapOn and changes its text, and the rate button calls the assets' rate. At the end of buildUi
 * the whole table is scaled to 0.9 about its centre.
 */
package app.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.MainGame;
import ze.core.system.Sounds;
import ze.effects.Settings;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.button.ToggleButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;

public class SettingsScreen extends UiGroup {
    public SettingsScreen(Group parent) {
        super(parent);
        buildUi();
    }

    private void buildUi() {

        //background for buttons
        Image boardFrame = new Image(AtlasRegions.find(MenuScreen.atlas,"khung cai dat"));
        addActor(boardFrame);
        boardFrame.setPosition(0,0,Align.center);

        Table content = new Table();
        addActor(content);
        // The table is sized 720 by 1280 and centred 50 units below the origin; center() keeps its
        // rows in the middle of that area.
        content.setSize(720, 1280);
        content.setPosition(0, -50, Align.center);
        content.center();

        Label titleLabel = Labels.createLabel("Settings", Fonts.label);
        addActor(titleLabel);
        titleLabel.setPosition(0, boardFrame.getY(Align.top)- 40, Align.top);
        // sound effect on/off button
        final ToggleButton soundButton = new ToggleButton(AtlasRegions.find(MenuScreen.atlas,"thong bao")
                , AtlasRegions.find(MenuScreen.atlas,"sound off")
                , Settings.soundOn);
        // Sound and music share the first row as two columns, which is why the later controls use
        // colspan(2).
        content.add(soundButton);
        soundButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                toggleSound(soundButton);
            }
        });

        // music on/off button
        final ToggleButton musicButton = new ToggleButton(AtlasRegions.find(MenuScreen.atlas,"am thanh")
                , AtlasRegions.find(MenuScreen.atlas,"music off")
                , Settings.musicOn);
        musicButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                toggleMusic(musicButton);
            }
        });
        content.add(musicButton);

        content.row();
        // two tap mode button
        final TapOption oneTapOption = new TapOption(AtlasRegions.find(MenuScreen.atlas,"one tap")
                , "one tap", "two tap", Settings.oneTapOn);
        content.add(oneTapOption).colspan(2);

        content.row();
        // choose Tap mode
        oneTapOption.addListener(new ClickHandler() {
           @Override
           public void clicked(InputEvent event, float x, float y) {
               super.clicked(event, x, y);
               toggleTapMode(oneTapOption);
           }
       });

        Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas, "one tap"),
                "language", Fonts.button);

        content.row();
        final MenuButton rateButton = Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"danh gia")
                , "rate", Fonts.button);
        content.add(rateButton).colspan(2);
        rateButton.label.moveBy(0,15);
        content.row();
        rateButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                MainGame.getAssets().rate();
            }
        });

        // close button
        Button closeButton = Labels.createButton(AtlasRegions.find(MenuScreen.atlas,"nut_xoa"));
        addActor(closeButton);
        closeButton.setPosition(boardFrame.getX(Align.right) - 100, boardFrame.getY(Align.top), Align.center );
        closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                close();
            }
        });
        // scene2d groups skip scaling when drawing unless transform is on, so this must be enabled
        // for the 0.9 scale to show.
        content.setTransform(true);
        content.setOrigin(Align.center);
        content.setScale(0.9f);

    }

    /**
     * Touches only sound effects, unlike the HUD's sound button, because music has its own toggle
     * here.
     */
    private void toggleSound(ToggleButton button) {
        Settings.setSoundOn(!Settings.soundOn);
        button.setOn(Settings.soundOn); // show button on/off
        Sounds.setSoundMuted(!Settings.soundOn);

    }

    private void toggleMusic(ToggleButton button) {
        Settings.setMusicOn(!Settings.musicOn);
        button.setOn(Settings.musicOn); // show button on/off
        Sounds.setMusicMuted(!Settings.musicOn);

    }

    /**
     * Only flips the setting and the option's text; no sound state changes.
     */
    private void toggleTapMode(TapOption option) {
        Settings.setOneTapOn(!Settings.oneTapOn);
        option.setChoice( Settings.oneTapOn);

    }

    /**
     * A clickable image with a centred label that shows onText or offText for the current choice.
     */
    class TapOption extends Group {

        String onText;
        String offText;
        Label label;

        public TapOption(TextureRegion region,
                         String onText, String offText, boolean choice) {
            this.onText = onText;
            this.offText = offText;

            Image button = new Image(AtlasRegions.find(MenuScreen.atlas,"one tap"));
            // The group takes the image's size so the label can be centred on the image.
            setSize(button.getWidth(),button.getHeight());
            addActor(button);

            label = Labels.createLabel("", Fonts.button);
            label.moveBy(0, 15);
            addActor(label);
            label.setPosition(this.getWidth() / 2, this.getHeight()/2, Align.center);


            setChoice(choice); // show the initial choice

            Labels.makeClickable(this);
        }

        /**
         * true shows onText, false shows offText.
         */
        public void setChoice(boolean choice) {
            label.setText(choice ? onText : offText);
        }
    }
}
