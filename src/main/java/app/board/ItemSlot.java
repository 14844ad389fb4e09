package app.board;

import app.screen.ItemGuideScreen;
import app.screen.MenuScreen;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Fonts;
import ze.gamegdx.Prefs;
import ze.gamegdx.ui.widget.Labels;
import ze.effects.ItemDefaults;
import ze.effects.ParticleEffects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ItemSlot extends Group {

    public int index;
    public Image itemImage;
    public Image glowImage;
    public Label countLabel;

    Image plusImage;

    // khởi tạo
    public ItemSlot(int index) {
        // index picks the atlas region item(index + 1), the preference keys and
        // ItemDefaults.initialCounts[index], so it must be a valid index into initialCounts.
        this.index = index;
        itemImage = new Image(getItemRegion());
        addActor(itemImage);

        setSize(itemImage.getWidth(), itemImage.getHeight());   // kích thước theo mẫu
        itemImage.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, Align.center);

        glowImage = new Image(AtlasRegions.find(MenuScreen.atlas, "glowing"));
        addActor(glowImage);
        glowImage.toBack();
        glowImage.setOrigin(Align.center);
        glowImage.setPosition(getWidth() / 2.0F, getHeight() / 2.0F, Align.center);

        countLabel = Labels.createLabel("1", Fonts.mainFont);
        addActor(countLabel);
        countLabel.setAlignment(Align.right);
        countLabel.setPosition(getWidth() - 20.0F, 10.0F, Align.center);
        countLabel.setScale(0.5f);

        plusImage = new Image(AtlasRegions.find(MenuScreen.atlas, "nut cong"));
        addActor(plusImage);
        plusImage.setPosition(countLabel.getX(Align.right), countLabel.getY(Align.center), Align.center);

        if (!isUnlocked()) setVisible(false);

    }

    // lấy vùng vẽ item
    public TextureRegion getItemRegion() {

        return AtlasRegions.find(MenuScreen.atlas, "item" + (index + 1));

    }

    public void  useItem() {
        setCount(getCount() - 1);   // trừ 1 từ số lượng lưu
        ItemPanel.selectedIndex = -1;
        GameScreen.instance.itemPanel.updateSelection();     // -1 là bỏ chọn
        GameScreen.instance.itemPanel.refreshCounts();   // cập nhật số lượng hiển thị
        GameScreen.instance.itemPanel.enableAll();   // kích hoạt lại tương tác
    }

    // còn item để dùng không
    public boolean hasCount() {

        return getCount() > 0;

    }

    public void setCount(int count) {

        // lưu lại số lượng
        Prefs.putInt("countItem" + index, count);
        GameScreen.instance.itemPanel.refreshCounts();   // cập nhật số lượng hiển thị

    }

    /**
     * Until setCount stores a value, the count comes from ItemDefaults.
     */
    public int getCount() {
        // nếu chưa lưu thì lấy số lượng mặc định
        return Prefs.getInt("countItem" + index, ItemDefaults.initialCounts[index]);

    }

    /**
     * The unlock is saved to Prefs, so the constructor's isUnlocked check keeps it unlocked in
     * later sessions.
     */
    public void unlock() {
        // lưu item đã được mở
        Prefs.putBoolean("isOpenedItem" + index, true);
        setVisible(true);    // đã mở
    }

    // item đã mở chưa
    public boolean isUnlocked() {
        // đọc trạng thái đã mở
        return Prefs.getBoolean("isOpenedItem" + index, false);
    }

    public void onSelect() {

        // Selecting the already selected slot toggles it off and closes any guide that is showing.
        if (ItemPanel.selectedIndex != index) {
            ItemPanel.selectedIndex = index;    // chọn item
        } else {
            ItemPanel.selectedIndex = -1;
            // nếu đang hiện hướng dẫn, ẩn hướng dẫn
            if (ItemGuideScreen.shown) {
                ParticleEffects.removeGuide(0);   // xoá
                ItemGuideScreen.shown = false;
                GameScreen.instance.itemPanel.enableAll();
            }
        }

        GameScreen.instance.itemPanel.updateSelection();

        if (ItemPanel.selectedIndex != -1) {
            new ItemGuideScreen(ItemGuideScreen.GuideMode.TOPGUIDE, this);

            if (ItemGuideScreen.shown) {
                // The guide marker is anchored to the tile at column 4, row 4. The board needs at
                // least 5 columns and 5 rows, and the marker is skipped if that cell is empty.
                CatTile tile = Board.instance.cells[4][4];
                if (tile != null) {
                    ParticleEffects.createGuide(0, new Vector2(tile.getX(Align.center), tile.getY(Align.top) + 30.0F), GameScreen.instance.layerEffects)
                            .addAction(Actions.forever(Actions.sequence(Actions.moveBy(0.0F, 30.0F, 0.2f),
                                    Actions.moveBy(0.0F, -30.0F, 0.2f))));
                }
            }
        } else {
            ItemGuideScreen.hideCurrent();  // ẩn hướng dẫn
        }

    }

    // vị trí slot item
    public Vector2 slotPosition(int alignX, int alignY) {

        return getParent().localToStageCoordinates(new Vector2(this.getX(alignX), this.getY(alignY)));

    }

    public void setPlusVisible(boolean visible) {
        plusImage.setVisible(visible);
    }
}
