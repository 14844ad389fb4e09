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

/**
 * Shop popup for the item held by wallet, offering three bundles bought with coins.
 */
public class BuyScreen extends UiGroup {
    ItemSlot wallet;
    ProgressBadge coinBar;
    public static BuyScreen instance;
    public BuyScreen(Group parent, ItemSlot wallet) {
        super(parent);
        // Replaced by every new BuyScreen; the static field refers to the latest one.
        instance = this;
        this.wallet = wallet;
        buildUi();
        background.b(0, 0, 0, 1f);
    }

    private void buildUi() {
        Image boardFrame = new Image( AtlasRegions.find(MenuScreen.atlas, "BANG MUA BAN"));
        b( boardFrame);
        UiUtils.scale(boardFrame, 0.65f);
        boardFrame.setPosition(0, 0, Align.center);

        Label titleLabel = Labels.createLabel("BUY ITEM", Fonts.label);
        b( titleLabel);
        titleLabel.setPosition(0, boardFrame.b(Align.top) - 40, Align.top);

        Image itemImage = new Image( wallet.getItemRegion());
        b( itemImage);
        UiUtils.scale(itemImage, 1.7f);
        itemImage.setPosition(0, 150, Align.center);

        Button deleteButton = Labels.createButton(AtlasRegions.find(MenuScreen.atlas,"nut_xoa"));
        b(deleteButton);
        deleteButton.setPosition(boardFrame.a(Align.right) - 100, boardFrame.b(Align.top),
                Align.center );
        deleteButton.a(new ClickListener() {
            @Override
            public void clicked(InputEvent actor, float x, float y) {
                super.clicked(actor, x, y);
                close();
            }
        });

        coinBar = new ProgressBadge(
                AtlasRegions.find(MenuScreen.atlas,"bang tien"));
        b(coinBar);
        coinBar.placeLabel(0.45f, 1);
        coinBar.setPosition(Display.getWidth() / 2 - 30, Display.getHeight() / 2 - 30, Align.topRight);
        coinBar.label.setColor(Color.s);

        Table content = new Table();
        b(content);
        content.Q().P();
        content.setPosition(0, -130 - 90, Align.top);

        // buying options
        int[] amountItems = new int[] {1, 3, 9};
        // Prices pair with amountItems by index: 1 for 60, 3 for 170, 9 for 500. Larger bundles
        // cost less per item (about 56.7 and 55.6 against 60).
        int[] prices = new int[] {60, 170, 500};
        // The loop count is fixed at 3, so both arrays must hold at least three entries.
        for (int i=0; i<3; i++) {
            content.d(new ItemRow(amountItems[i], prices[i]))
                    .f(40);
            content.N();
        }

        // Called after coinBar is built, so any coin update it triggers has a bar to write to.
        LevelController.updateMoneyLabels();
    }
    public void setCoins(int coins) {

        coinBar.setValue(coins);
    }
    /**
     * One shop row: item icon, an "X" amount label, and a button showing the price.
     */
    class ItemRow extends Group {
        public int amount;
        public int price;

        public ItemRow(int amount, int price) {
            c(450, 100);
            // item image
            Image coinImage = new Image(wallet.getItemRegion());
            b(coinImage);
            coinImage.setPosition(10, n() / 2, Align.left);

            this.amount = amount;
            this.price = price;

            // amount Label
            Label amountLabel = Labels.createLabel("X" + amount, Fonts.label);
            b(amountLabel);
            amountLabel.e(Align.left);
            amountLabel.setPosition(130, n()/2, Align.left);

            // buy button
            final MenuButton buyButton =
                    Labels.createTextButton(AtlasRegions.find(MenuScreen.atlas,"thanh mua"), "" + price, Fonts.button);
            b(buyButton);
            buyButton.setPosition(430, n()/2, Align.right);
            buyButton.label.b(-30, 5);
            buyButton.label.setColor(Color.s);
            buyButton.label.i(0.8f);
            buyButton.a(new ClickListener() {
                @Override
                public void clicked(InputEvent actor, float x, float y) {
                    super.clicked(actor, x, y);
                    purchase();
                }
            });
        }


        private void purchase() {

            // Checked before any change, so a refused purchase leaves coins and item count
            // untouched. A balance equal to the price passes.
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
            // Feedback plays only after both the coins and the item count are updated.
            showGain();
            Sounds.play("coins.mp3");

        }
        /**
         * Floating "+amount" with the item icon. The label ends 5 px left of centre and the icon
         * starts 10 px right of the label.
         */
        private void showGain() {
            Group group = new Group();
            BuyScreen.this.b(group);
            group.setPosition(0, 0, Align.center);
            Label label = Labels.createLabel("+"+amount, Fonts.label);
            group.b(label);
            label.setPosition(-5,0, Align.right);
            Image itemIcon = new Image(wallet.getItemRegion());
            group.b(itemIcon);
            itemIcon.setPosition(label.a(Align.right)+10, 0, Align.left);

            group.a(buildFloatAction(group));

        }

        /**
         * Shared by the gain and the error messages. The final step returns true on its first act
         * call, so it runs once and ends the sequence.
         */
        Action buildFloatAction(final Actor action) {
            return Actions.a(
                    Actions.b(0),
                    Actions.c(0.2f),
                    Actions.b(0, 250, 0.5f, Interpolation.P),
                    Actions.d(1),
                    Actions.b(0.5f),
                    new Action() {
                        @Override
                        public boolean act(float delta) {
                            action.b();
                            return true;
                        }
                    });
        }

        /**
         * Error message added over the rows, using the same float animation as a purchase.
         */
        private void showNotEnough() {
            Group group = new Group();
            BuyScreen.this.b(group);
            Label label = Labels.createLabel("Not enough money!", Fonts.label);
            group.b(label);
            label.setPosition(0,0, Align.center);
            group.setPosition(-10, 0, Align.center);

            group.setPosition(0, 0, Align.center); // get small message in center of the screen
            // add effect
            group.a(buildFloatAction(group));
        }
    }
}
