/*
 * In-game HUD with pause and sound buttons at the bottom-left, two bars holding the high score,
 * stage and target labels, a score board, a coin badge and a win image. The constructor sets the
 * static instance, builds the UI and turns off the inherited background. Game logic pushes values
 * through the public setters. The score can be set at once or counted up over time by
 * animateScore, and setScore cancels any count-up in progress. The pause button pauses the assets,
 * opens a PauseScreen as a child of this HUD and flags GameScreen as paused.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.MainGame;
import ze.core.screen.Display;
import ze.core.system.Sounds;
import ze.effects.Settings;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.ToggleButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import ze.gamegdx.ui.widget.UiUtils;
import game.level.LevelController;
import app.board.GameScreen;
import app.board.ProgressBadge;

public class PlayScreen extends UiGroup {
    public Label scoreLabel;
    Label stageLabel;
    Label highScoreLabel;
    public Label targetLabel;
    ProgressBadge coinBar;
    public Image winLabel;
    /**
     * Holds the bars, score board, coin badge and labels; the two buttons and winLabel are added
     * directly to this screen instead.
     */
    public Group root;
    public static PlayScreen instance;

    public PlayScreen(Group parent) {
        super(parent);
        instance = this;
        buildUi();
        setBackgroundVisible(false);

    }

    private void buildUi() {
        root = new Group();
        addActor(root);

        Button pauseButton = Labels.createButton(AtlasRegions.find(MenuScreen.atlas,"nut dung"));
        addActor(pauseButton);
        // The bottom-left corner sits 20 units in from the left and bottom, measured as half the
        // display size from this group's origin.
        pauseButton.setPosition(-Display.getWidth() / 2 + 20, -Display.getHeight() / 2 +20
                , Align.bottomLeft);
        // pause event
        pauseButton.addListener(new ClickHandler() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Order: pause assets, show the pause screen on top of this HUD, then mark the
                // game screen paused.
                MainGame.getAssets().pause();
                new PauseScreen(PlayScreen.this);
                GameScreen.instance.setPaused(true);
            }
        });

        // sound effect on/off button
        final ToggleButton soundButton = new ToggleButton(AtlasRegions.find(MenuScreen.atlas,"nut sound on")
                , AtlasRegions.find(MenuScreen.atlas,"nut sound off")
                , Settings.soundOn);
        soundButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                toggleSound(soundButton); // call toggle sound effect
            }
        });
        // Same baseline as the pause button, 100 units further right.
        soundButton.setPosition(-Display.getWidth() / 2 + 120, -Display.getHeight() / 2 + 20, Align.bottomLeft);
        addActor( soundButton);

        Image scoreBar = new Image(AtlasRegions.find(MenuScreen.atlas,"thanh bang diem"));
        root.addActor(scoreBar);
        scoreBar.setPosition(
                -(Display.getWidth()) / 2, Display.getHeight() / 2 - 20
                , Align.topLeft);

        Image secondBar = new Image(AtlasRegions.find(MenuScreen.atlas,"thanh bang diem"));
        root.addActor(secondBar);
        // Left-aligned with the first bar, with its top edge 10 units below that bar's bottom.
        secondBar.setPosition(scoreBar.getX(Align.left), scoreBar.getY(Align.bottomLeft)-10, Align.topLeft);

        Image scoreBoard = new Image(AtlasRegions.find(MenuScreen.atlas,"bang diem"));
        root.addActor(scoreBoard);
        // Horizontally centred, with its top edge 40 units below the second bar's bottom.
        scoreBoard.setPosition(0
                , secondBar.getY(Align.bottom)-40
                , Align.top);
        scoreLabel = Labels.createLabel("0", Fonts.label);
        root.addActor(scoreLabel);
        scoreLabel.setColor(Color.GRAY);
        // Width is 80% of the board so the centred text stays inside it.
        scoreLabel.setWidth(scoreBoard.getWidth()*0.8f);
        scoreLabel.setPosition( scoreBoard.getX(Align.center), scoreBoard.getY(Align.center)+4, Align.center);

        coinBar = new ProgressBadge(AtlasRegions.find(MenuScreen.atlas,"bang tien"));
        root.addActor(coinBar);
        coinBar.label.setColor(Color.YELLOW);
        // Scaled to 0.8 before its label is placed and the badge is positioned.
        coinBar.setScale(0.8f);
        coinBar.placeLabel(0.45f, 1);
        coinBar.setPosition(350, Display.getHeight() / 2 - 80, Align.right);

        // Highscore label
        Label highScoreTitle = Labels.createLabel("High Score:", Fonts.label);
        root.addActor(highScoreTitle);
        highScoreTitle.setColor(Color.YELLOW);
        highScoreTitle.setScale(0.5f);
        highScoreTitle.setAlignment(Align.left);
        highScoreTitle.setPosition(scoreBar.getX(Align.left)+10, scoreBar.getY(Align.center), Align.left);

        highScoreLabel = Labels.createLabel("0", Fonts.label);
        root.addActor(highScoreLabel);
        highScoreLabel.setColor(Color.RED);
        highScoreLabel.setScale(0.5f);
        // Width is the bar's width minus the title's width.
        highScoreLabel.setWidth(secondBar.getWidth() - highScoreTitle.getWidth());
        highScoreLabel.setAlignment(Align.left);
        // The value starts 150 units in from the bar's left edge; its title starts at 10.
        highScoreLabel.setPosition(scoreBar.getX(Align.left)+ 150
                , scoreBar.getY(Align.center), Align.left);


        Label stageTitle = Labels.createLabel("Stage:", Fonts.label);
        root.addActor(stageTitle);
        stageTitle.setScale(0.5f);
        stageTitle.setColor(Color.YELLOW);
        stageTitle.setAlignment(Align.left);
        stageTitle.setPosition(highScoreTitle.getX(Align.left)
                , secondBar.getY(Align.center), Align.left);

        stageLabel = Labels.createLabel("0", Fonts.label);
        root.addActor(stageLabel);
        stageLabel.setColor(Color.GRAY);
        stageLabel.setWidth(secondBar.getWidth() * 0.2f);
        stageLabel.setAlignment(Align.left);
        stageLabel.setPosition(secondBar.getX(Align.left) + 100
                , secondBar.getY(Align.center), Align.left);

        Label targetTitle = Labels.createLabel("Target:", Fonts.label);
        root.addActor(targetTitle);
        targetTitle.setColor(Color.YELLOW);
        targetTitle.setScale(0.5f);
        targetTitle.setAlignment(Align.left);
        // The second bar is split in two: stage on its left half at offsets 10 and 100, target
        // from its centre at offsets 10 and 100.
        targetTitle.setPosition(secondBar.getX(Align.center)+10
                , secondBar.getY(Align.center), Align.left);

        targetLabel = Labels.createLabel("0", Fonts.label);
        root.addActor(targetLabel);
        targetLabel.setColor(Color.ORANGE);
        targetLabel.setWidth(secondBar.getWidth() * 0.4f);
        targetLabel.setAlignment(Align.left);
        targetLabel.setPosition(secondBar.getX(Align.center) + 100
                , secondBar.getY(Align.center), Align.left);


        // win label effect
        winLabel = new Image(AtlasRegions.find(MenuScreen.atlas,"chien thang"));
        UiUtils.scale(winLabel, 0.3f);
        addActor(winLabel);

        // Refreshes the money and high-score labels only after every label exists.
        LevelController.updateMoneyLabels();
        LevelController.updateHighScore();
    }

    /**
     * Sets the value at once, and stops a running animateScore count-up first.
     */
    public void setScore(int score) {
        // clearActions removes every action on the label, not just a count-up.
        scoreLabel.clearActions();
        scoreLabel.setText("" + score);
    }

    /**
     * The start value comes from the label's current text, so that text must parse as an int, as
     * setScore and this method leave it. Step = (target - start) / duration per second: counting
     * from 100 to 400 over 1.5 s gives 200 per second, about 3.3 per frame at 60 fps. A target at
     * or below the start is written on the first frame, because the check passes at once.
     */
    public void animateScore(final int targetScore, final float durationSeconds) {
        scoreLabel.clearActions();
        scoreLabel.addAction(ze.core.scene.actions.Actions.callback(new ze.core.scene.actions.Actions.ActionCallback() {
            // These field initialisers run once, when animateScore builds the callback, not on
            // every frame.
            int startScore = Integer.parseInt(scoreLabel.getText().toString());
            float current = Integer.parseInt(scoreLabel.getText().toString());
            int target = targetScore;
            float duration = durationSeconds;
            float step = (float) (target - startScore) / duration;
            @Override
            public boolean run(float delta, Actor actor) {
                // current is a float so fractional steps add up across frames; the label shows it
                // truncated to an int.
                current += step * delta;
                if (current >= target) {
                    current = target;
                }
                scoreLabel.setText("" + (int) current);
                if (current >= target) {
                    return true;
                }
                return false;
            }
        }));

    }

    public void setCoins(int coins) {
        coinBar.setValue(coins);

    }

    public void setStage(int stage) {
        // Stage and target go through UiUtils.changeText with a 0.5 argument, while score and high
        // score set the text directly.
        UiUtils.changeText(stageLabel, "" + stage, 0.5f);
    }

    public void setTarget(int target) {
        UiUtils.changeText(targetLabel, "" + target, 0.5f);
    }

    public void playWinEffect() {
        winLabel.setVisible(true);

        winLabel.setPosition(0, 0, Align.center);
        winLabel.setOrigin(Align.center);
        // Scales up to 3 with a bounce over 0.5 s, holds 0.3 s, eases back to 1 over 0.5 s, then
        // moves its centre to (260, 460) over 0.5 s, about 1.8 s in all; the centred origin makes
        // it grow from its middle.
        winLabel.addAction(Actions.sequence(
                Actions.scaleTo(3, 3, 0.5f, Interpolation.bounce),
                Actions.delay(0.3f),
                Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut),
                Actions.moveToAligned(
                        260, 460, Align.center,
                        0.5f, Interpolation.bounce)
        ));
        Sounds.play("EffectLevelCleared.mp3");
    }

    /**
     * Puts the image straight at the end point of playWinEffect, with no animation or sound.
     */
    public void placeWinLabel() {
        winLabel.setVisible(true);
        winLabel.setPosition(260,460,Align.center);

    }

    public void setHighScore(int highScore) {
        highScoreLabel.setText(""+highScore);
    }

    /**
     * Sets sound and music together from this one button: music takes the new sound value. The
     * button image shows the sound setting.
     */
    private void toggleSound(ToggleButton button) {
        Settings.setSoundOn(!Settings.soundOn);
        button.setOn(Settings.soundOn); // show button on/off
        Sounds.setSoundMuted(!Settings.soundOn);

        // After one click the two flags always match: with sound on and music off, a click turns
        // both off, and the next turns both on.
        Settings.setMusicOn(Settings.soundOn);
        Sounds.setMusicMuted(!Settings.musicOn);

    }


}
