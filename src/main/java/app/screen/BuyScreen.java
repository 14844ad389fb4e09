/*
 * Builds a shop panel where the player spends money held by LevelController to add items to the
 * ItemSlot passed in. The constructor records itself in the static instance field and stores the
 * slot before buildUi lays out the frame, title, item picture, close button, coin badge and a
 * table of three ItemRow offers. Each row's buy button runs purchase, which either floats a "Not
 * enough money!" message with an error sound, or subtracts the price, raises the slot's count and
 * floats a "+amount" message with the item icon. setCoins is how outside code pushes the current
 * money into the badge.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import game.level.LevelController;
import app.board.ItemSlot;
import app.board.ProgressBadge;
import ze.core.screen.Display;
import ze.core.system.Sounds;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.button.MenuButton;
import ze.gamegdx.ui.widget.Labels;
import ze.gamegdx.ui.widget.UiGroup;
import ze.gamegdx.ui.widget.UiUtils;

public class BuyScreen extends UiGroup {
    ItemSlot wallet;
    ProgressBadge coinBar;
    /**
     * Assigned in the constructor, so it refers to the most recently created BuyScreen; each new
     * one replaces it.
     */
    public static BuyScreen instance;
    public BuyScreen(Group parent, ItemSlot wallet) {
        super(parent);
        // Set before buildUi runs, so anything reaching instance during construction already gets
        // this screen.
        instance = this;
        // Must be stored before buildUi, which reads the slot's item region for the large picture
        // and for every ItemRow.
        this.wallet = wallet;
        buildUi();
        background.setColor(0, 0, 0, 1f);
    }

    private void buildUi() {
        Image boardFrame = new Image( AtlasRegions.find(MenuScreen.atlas, "BANG MUA BAN"));
        addActor( boardFrame);
        UiUtils.scale(boardFrame, 0.65f);
        // Centring the frame on the origin makes 0,0 the frame's middle, so the later offsets
        // place children relative to it.
        boardFrame.setPosition(0, 0, Align.center);

        Label titleLabel = Labels.createLabel("BUY ITEM", Fonts.label);
        addActor( titleLabel);
        // The title's top edge sits 40 units below the frame's top edge.
        titleLabel.setPosition(0, boardFrame.getY(Align.top) - 40, Align.top);

        Image itemImage = new Image( wallet.getItemRegion());
        addActor( itemImage);
        UiUtils.scale(itemImage, 1.7f);
        itemImage.setPosition(0, 150, Align.center);

        Button deleteButton = Labels.createButton(AtlasRegions.find(MenuScreen.atlas,"nut_xoa"));
        addActor(deleteButton);
        // Centred on the frame's top edge, 100 units in from its right edge, so the button
        // straddles the border.
        deleteButton.setPosition(boardFrame.getX(Align.right) - 100, boardFrame.getY(Align.top),
                Align.center );
        deleteButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                close();
            }
        });

        coinBar = new ProgressBadge(
                AtlasRegions.find(MenuScreen.atlas,"bang tien"));
        addActor(coinBar);
        coinBar.placeLabel(0.45f, 1);
        // The badge's top-right corner is anchored 30 units inside half the display width and
        // height, measured from this group's origin.
        coinBar.setPosition(Display.getWidth() / 2 - 30, Display.getHeight() / 2 - 30, Align.topRight);
        coinBar.label.setColor(Color.YELLOW);

        Table content = new Table();
        addActor(content);
        content.top().center();
        // The table's top edge sits at y = -220, below the item picture at y = 150.
        content.setPosition(0, -130 - 90, Align.top);

        // buying options
        int[] amountItems = new int[] {1, 3, 9};
        // Parallel to amountItems and read with the same index; the loop bound of 3 is a literal,
        // so both arrays need at least three entries. Unit cost falls with quantity: 60, about
        // 56.7 and about 55.6 per item.
        int[] prices = new int[] {60, 170, 500};
        for (int i=0; i<3; i++) {
            content.add(new ItemRow(amountItems[i], prices[i]))
                    .spaceBottom(40);
            content.row();
        }

        // Called last, after coinBar has been assigned.
        LevelController.updateMoneyLabels();
    }
    /**
     * Needs buildUi to have created coinBar, which the constructor guarantees.
     */
    public void setCoins(int coins) {

        coinBar.setValue(coins);
    }
    /**
     * One 450 by 100 offer row; as an inner class it reads the enclosing screen's wallet and adds
     * its floating messages to that screen, not to itself.
     */
    class ItemRow extends Group {
        public int amount;
        public int price;

        public ItemRow(int amount, int price) {
            setSize(450, 100);
            // item image
            Image itemImage = new Image(wallet.getItemRegion());
            addActor(itemImage);
            // Left edge 10 units from the row's left side, vertically centred.
            itemImage.setPosition(10, getHeight() / 2, Align.left);

            this.amount = amount;
            this.price = price;

            // amount Label
            Label amountLabel = Labels.createLabel("X" + amount, Fonts.label);
            addActor(amountLabel);
            amountLabel.setAlignment(Align.left);
            amountLabel.setPosition(130, getHeight()/2, Align.left);

            // buy button
            final MenuButton buyButton =
                    Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"thanh mua"), "" + price, Fonts.button);
            addActor(buyButton);
            // The button's right edge sits at x = 430, leaving 20 units before the row's right
            // edge.
            buyButton.setPosition(430, getHeight()/2, Align.right);
            buyButton.label.moveBy(-30, 5);
            buyButton.label.setColor(Color.YELLOW);
            buyButton.label.setScale(0.8f);
            buyButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    purchase();
                }
            });
        }


        /**
         * Strict less-than, so money exactly equal to the price is enough: with 170 money, the
         * 3-item offer at 170 succeeds and leaves 0.
         */
        private void purchase() {

            if ( LevelController.getMoney() < price) {
                // can not afford
                showNotEnough();
                Sounds.play("EffectError.wav");
                return;
            }
            // can afford
            // 1. decrease coins
            LevelController.addMoney(-price);
            // 2. increase items
            wallet.setCount(wallet.getCount() + amount);
            showGain();
            Sounds.play("coins.mp3");

        }
        /**
         * The group is centred on the screen origin; the label's right edge sits at x = -5 and the
         * icon's left edge 10 units further right, at x = 5, so text and icon sit side by side
         * around the centre.
         */
        private void showGain() {
            Group group = new Group();
            BuyScreen.this.addActor(group);
            group.setPosition(0, 0, Align.center);
            Label label = Labels.createLabel("+"+amount, Fonts.label);
            group.addActor(label);
            label.setPosition(-5,0, Align.right);
            Image itemIcon = new Image(wallet.getItemRegion());
            group.addActor(itemIcon);
            itemIcon.setPosition(label.getX(Align.right)+10, 0, Align.left);

            group.addAction(buildFloatAction(group));

        }

        /**
         * Timeline: invisible at once, fades in over 0.2 s, rises 250 units with a bounce over 0.5
         * s, holds 1 s, fades out over 0.5 s, then a final one-shot action removes the actor,
         * about 2.2 s in all. Returning true marks that last action finished, so each message
         * removes itself.
         */
        Action buildFloatAction(final Actor message) {
            return Actions.sequence(
                    Actions.fadeOut(0),
                    Actions.fadeIn(0.2f),
                    Actions.moveBy(0, 250, 0.5f, Interpolation.bounce),
                    Actions.delay(1),
                    Actions.fadeOut(0.5f),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            message.remove();
                            return true;
                        }
                    });
        }

        private void showNotEnough() {
            Group group = new Group();
            BuyScreen.this.addActor(group);
            Label label = Labels.createLabel("Not enough money!", Fonts.label);
            group.addActor(label);
            label.setPosition(0,0, Align.center);
            group.setPosition(-10, 0, Align.center);

            // This later call sets the final position, replacing the one set just above.
            group.setPosition(0, 0, Align.center); // get small message in center of the screen
            // add effect
            group.addAction(buildFloatAction(group));
        }
    }
}
