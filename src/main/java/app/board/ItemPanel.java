package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.screen.BuyScreen;
import ze.core.screen.Display;
import ze.core.screen.GameLayer;
import ze.core.screen.Layer;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.Prefs;
import ze.gamegdx.ui.widget.Labels;
import game.level.LevelController;
import ze.effects.ItemDefaults;

public class ItemPanel extends Layer {

    public static ItemPanel instance;
    /**
     * selectedIndex is static and shared with ItemSlot; -1 means no slot is selected.
     */
    public static int selectedIndex = -1;
    Table itemTable;
    public ItemSlot[] slots;

    public ItemPanel() {
        instance = this;
        build();
    }

    private void build() {

        itemTable = new Table(); // bảng ô
        addActor(itemTable);
        itemTable.top().right();
        itemTable.defaults().space(10.0F);    // khoảng cách giữa các ô trong bảng

        // There are always four slots, so ItemDefaults.initialCounts needs at least four entries for
        // refreshCounts.
        slots = new ItemSlot[4];
        for (int i = 0; i < 4; i++) {
            final ItemSlot slot = new ItemSlot(i);   // đối tượng ô
            slots[i] = slot;

            Labels.makeClickable(slot);

            slot.addListener(new ClickHandler() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // Clicks are ignored unless the game is PLAYING, so items can't be used or
                    // bought while tiles animate or the level is ending.
                    if (LevelController.instance.state != LevelController.GameState.PLAYING) return;

                    // A slot with zero uses opens the purchase screen instead of selecting it.
                    if (!slot.hasCount()) {  // không còn item để dùng

                        new BuyScreen(Display.getLayer(GameLayer.ui), slot);

                    } else {
                        slot.onSelect();
                    }

                }
            });

            itemTable.add(slot);


        }

        updateSelection();
        refreshCounts();

    }

    void updateSelection() {
        clearSelection();
        if (selectedIndex != -1)
            ((ItemSlot) itemTable.getChildren().get(selectedIndex)).glowImage.setVisible(true);
    }

    // tắt sáng tất cả item
    public void clearSelection() {

        for (Actor item : itemTable.getChildren()) {
            ((ItemSlot) item).glowImage.setVisible(false);
        }

    }

    // khoá item khi dùng
    public void select(ItemSlot selectedSlot) {

        for (Actor item : itemTable.getChildren()) {
            item.setTouchable(Touchable.disabled);   // vô hiệu hoá
        }
        selectedSlot.setTouchable(Touchable.enabled);  // kích hoạt

    }

    public void enableAll() {
        for (Actor item : itemTable.getChildren()) {
            item.setTouchable(Touchable.enabled);  // kích hoạt
        }
    }

    public void refreshCounts() {

        for (int i = 0; i < slots.length; i++) {
            ItemSlot slot = slots[i];
            // This uses the same key and default as ItemSlot.getCount, so the two must change
            // together.
            int count = Prefs.getInt("countItem" + i, ItemDefaults.initialCounts[i]);
            slot.countLabel.setText(count + "");
            // The plus image shows only when the count is exactly zero.
            slot.setPlusVisible(count == 0);
        }

    }

}
