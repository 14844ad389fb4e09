package app.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.Map;

import ze.core.screen.Display;
import ze.core.system.Sounds;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.Debug;
import ze.gamegdx.Fonts;
import ze.gamegdx.ui.widget.Labels;
import ze.core.scene.actions.Actions;
import game.level.LevelController;
import app.progress.LevelProgress;
import app.screen.PlayScreen;
import ze.effects.IndexedMap;

public class Board extends Group {

    /**
     * boardWidth is the full board width; each tile gets boardWidth divided by the column count, e.g.
     * 720 / 8 columns gives tiles of 90.
     */
    static int boardWidth = 720;
    /**
     * Computed once when the class loads, so the bottom row stays at this y even if the display
     * height changes later. With a height of 1280 it is -640 + 120 = -520.
     */
    static int originY = -Display.getHeight() / 2 + 120;

    public int columns, rows, colorCount;
    public CatTile[][] cells;

    public static Board instance;

    public Board(int _columns, int _rows, int _colors) {
        instance = this;
        columns = _columns;
        rows = _rows;
        colorCount = _colors;
        // CatTile.SIZE is a shared static that cellPosition reads, so it must be set before any
        // cell is created below.
        CatTile.SIZE = boardWidth / _columns;

        // Cells are indexed [column][row]; row 0 is the bottom row because y grows with the row
        // index in cellPosition.
        cells = new CatTile[_columns][_rows];
        int[][] colorIds = randomColors();   // danh sách màu từng cột

        for (int i = 0; i < _columns; i++) {
            for (int j = 0; j < _rows; j++) {
                createCell(i, j, colorIds[i][j]);    // tạo ô
            }
        }

    }

    int[][] randomColors() { // tạo mảng màu

        int[][] ids = new int[columns][rows];
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) { // duyệt từng cột, từng hàng
                ids[x][y] = randomColor();  // ngẫu nhiên màu cột lưu vào mảng
            }
        }

        return ids;
    }

    void createCell(int x, int y, int colorId) {
        CatTile cell = new CatTile(colorId, x, y);  // khởi tạo ô
        addActor(cell);    // nạp ô vào giao diện
        Vector2 pos = cellPosition(x, y);    // vị trí ô
        cell.placeAt(pos.x, pos.y); // đặt ô vào vị trí

        cells[x][y] = cell;
    }

    int randomColor() {

        return MathUtils.random(0, colorCount - 1);

    }

    /**
     * For example, with SIZE 90, column 2 and row 3 map to x = -360 + 180 = -180 and y = originY +
     * 270.
     */
    public Vector2 cellPosition(int x, int y) {

        int originX = -(boardWidth / 2);    // gốc toạ độ
        int offsetX = (int) (x * CatTile.SIZE);   // khoảng cách giữa 2 cột = kích thước 1 ô
        int offsetY = (int) (y * CatTile.SIZE);
        return new Vector2(originX + offsetX, originY + offsetY);

    }

    public void removeCell(CatTile cell) { // xoá tile khỏi mảng 2D

        cells[cell.row][cell.column] = null;

    }

    /**
     * Compacting runs in steps. Tiles fall within their columns first, then empty columns close
     * 0.2s later, then the end and goal checks run after another 0.2s. The checks must see the
     * final layout.
     */
    public void afterMove() { //sau khi xoá tile

        dropColumns();

        // delay sau 0.2s
        AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
            @Override
            public void run() {

                removeEmptyColumns();

                AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
                    @Override
                    public void run() {
                        // The goal check and saveGame run in both branches, so a level can end and
                        // still trigger the win effect in the same pass.
                        if (noMovesLeft()) {
                            playEndSequence();
                        } else CatTile.tapsEnabled = true;

                        if (isGoalReached())   // kiểm tra mục tiêu đạt chưa
                            PlayScreen.instance.playWinEffect();

                        LevelController.instance.saveGame();
                    }
                }, 0.2f, Board.this);

            }
        }, 0.2f, this);
    }

    public boolean isGoalReached() {
        if (PlayScreen.instance.winLabel.isVisible())
            return false;
        return LevelController.instance.score >= LevelProgress.instance.target;
    }

    private void playEndSequence() {    // kết thúc cấp độ

        LevelController.instance.state = LevelController.GameState.END;    // trạng thái game kết thúc

        int remaining = 0;  // còn lại
        for (int y = rows - 1; y >= 0; y--) {
            for (int x = 0; x < columns; x++) {
                if (cells[x][y] != null) remaining++;
            }
        }
        // Fewer than 10 remaining tiles earn 200 each below 10: 3 left gives 1400, and 10 or more
        // gives 0 after the clamp.
        int bonus = (10 - remaining) * 200;  // điểm thưởng
        if (bonus < 0) bonus = 0;   // không để điểm thưởng âm

        LevelController.instance.addScore(bonus);   // cộng vào điểm người chơi

        // scheduled counts the explosions so far, so the n-th tile explodes after 0.3 × n seconds: 5
        // tiles go off at 0, 0.3, 0.6, 0.9 and 1.2s.
        int scheduled = 0;

        // chọn âm thanh ngẫu nhiên
        // The sound name is fixed before the loop, so every explosion in this sequence plays the
        // same file.
        final String sound = "EliminateEffect" + MathUtils.random(1, 14) + ".wav";

        // y counts down from rows - 1, so explosions run from the top row to the bottom, left to
        // right within a row.
        for (int y = rows - 1; y >= 0; y--) {   // lần lượt từ trên xuống
            for (int x = 0; x < columns; x++) {
                final CatTile cat = cells[x][y];
                if (cat != null) {
                    cat.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f * scheduled), Actions.callback(new Actions.ActionCallback() {
                        @Override
                        public boolean run(float delta, Actor actor) {

                            cat.explode();  // phát nổ
                            Sounds.play(sound);

                            return true;
                        }
                    })));
                    scheduled++;
                }
            }


        }

        final Label label = Labels.createLabel(remaining + " CAT REMAINING\nBONUS: " + bonus, Fonts.mainFont);
        addActor(label);
        label.setPosition(0.0F, 300.0F, Align.center);
        label.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut(0.0F), com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn(0.5f)));
        // This runs 0.5s after the slot after the last explosion. With 5 tiles the explosions end
        // at 1.2s and onLevelEnd runs at 2.0s.
        addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(0.3f * scheduled + 0.5f), Actions.callback(new Actions.ActionCallback() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (label != null) label.remove();

                LevelController.instance.onLevelEnd();

                return true;
            }
        })));

    }

    private void dropColumns() {    // vào sát lề dưới của bảng

        for (int x = 0; x < columns; x++) {
            compactColumn(x);
        }

    }

    /**
     * This is a stable compaction. Tiles keep their bottom-to-top order and gaps move to the top,
     * e.g. [A, null, B, null] becomes [A, B, null, null].
     */
    private void compactColumn(int x) { // thu gom cột

        Array<CatTile> compacts = new Array<>();  // danh sách tile còn lại trong cột

        for (int y = 0; y < rows; y++) {    // duyệt cột
            CatTile cell = cells[x][y]; // lấy ô
            if (cell == null) continue; // nếu ô null thì tiếp tục các ô khác
            compacts.add(cell);   // thêm ô vào danh sách
        }

        for (int y = 0; y < rows; y++) { // tạo dãy gọn
            if (y < compacts.size)
                cells[x][y] = compacts.get(y);   // lấy ô từ danh sách thêm vào mảng cell
            else cells[x][y] = null; // phần còn lại để trống
        }

        // iter all again to set each item new pos

        for (int y = 0; y < rows; y++) {
            CatTile cell = cells[x][y]; // lấy ô
            if (cell == null) continue; // nếu ô null thì tiếp tục các ô khác

            // Only tiles whose index changed are repositioned; tiles already in place are left
            // alone.
            if (cell.differsFrom(x, y)) {
                cell.setPosition(x, y); // đặt ô vào vị trí trong mảng
            }

        }

    }

    /**
     * Non-empty columns shift left in their original order, and empty columns end up on the right.
     */
    private void removeEmptyColumns() { // xoá cột rỗng

        Array<CatTile[]> compacts = new Array<>();

        for (int x = 0; x < columns; x++) { // duyệt
            if (isColumnEmpty(x)) continue; // nếu là cột rỗng thì tiếp tục
            // getColumn returns a new array, so overwriting cells below does not alter the columns
            // already collected.
            CatTile[] col = getColumn(x);   // lấy tile của cột
            compacts.add(col);    // thêm vào danh sách
        }

        for (int x = 0; x < columns; x++) {
            if (x < compacts.size) {
                CatTile[] col = compacts.get(x); // lấy cột
                for (int y = 0; y < rows; y++) {
                    cells[x][y] = col[y];
                }
            } else {
                for (int y = 0; y < rows; y++) {
                    cells[x][y] = null; // phần còn lại để trống
                }
            }
        }

        // iter all again to set each item new pos

        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                CatTile cell = cells[x][y]; // lấy ô
                if (cell == null) continue; // nếu ô null thì tiếp tục các ô khác

                if (cell.differsFrom(x, y)) {
                    cell.setPosition(x, y); // đặt ô vào vị trí trong mảng
                }

            }
        }

    }

    CatTile[] getColumn(int col) {  // lấy cột

        CatTile[] ret = new CatTile[rows];
        for (int y = 0; y < rows; y++) {
            ret[y] = cells[col][y];
        }
        return ret;

    }

    boolean isColumnEmpty(int col) {    // cột rỗng

        for (int y = 0; y < rows; y++) {
            if (cells[col][y] != null) return false;
        }
        return true;

    }

    // cập nhật lại giao diện của toàn bộ ô trong mảng
    public void refreshCells() {

        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                if (cells[x][y] != null)
                    cells[x][y].resetImage();
            }
        }

    }

    // kiểm tra có nước đi nào hay không
    public boolean noMovesLeft() {

        // A move exists when any tile's collected group has two or more entries. A group is
        // collected for every non-null tile until one qualifies.
        for (int x = 0; x < columns; x++) { // duyệt
            for (int y = 0; y < rows; y++) {
                CatTile cat = cells[x][y];

                if (cat != null) {
                    Array<CatTile> group = cat.collectGroup();
                    if (group.size >= 2) return false; // nếu tồn tại ít nhất 1 nhóm
                }
            }
        }

        return true;    // true: không còn nước đi

    }

    // xáo trộn tất cả
    public void reshuffle() {

        rearrangeGroups();
        afterMove();

        LevelController.instance.saveGame();


    }

    /**
     * All non-null tiles of the column, bottom to top, are eliminated together. An empty column
     * passes an empty group.
     */
    public void explodeColumn(int column) {

        Array<CatTile> group = new Array<>();
        for (int row = 0; row < rows; row++) {
            CatTile cat = cells[column][row];
            if (cat == null) continue;
            group.add(cat);
        }
        for (CatTile c : group) c.pulse();

        CatTile.eliminate(group);

    }

    // loại của từng ô theo cột, -1 là ô trống
    public int[] saveState() {

        // The layout is column-major, with index = x × rows + y. With 9 rows, the tile at column
        // 2, row 3 is stored at 21. -1 marks an empty cell.
        int[] ret = new int[columns * rows];
        int k = 0;
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                CatTile cat = cells[x][y];
                ret[k] = (cat == null) ? -1 : cat.type;
                k++;
            }

        }

        return ret;

    }

    /**
     * This expects the array from saveState with the same columns and rows, and a tile in every
     * cell, since both branches call a method on it.
     */
    public void loadState(int[] state) {

        int k = 0;
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {

                int catType = state[k];
                if (catType == -1)
                    cells[x][y].discard();
                else
                    cells[x][y].setType(catType);
                k++;
            }

        }

    }


    // đặt tọa độ y bắt đầu cho từng ô
    public void settleCells() {

        // Rows go bottom-up because targetY for a row reads the y of the tile just below, which
        // must already have been moved.
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                CatTile cell = cells[x][y];
                if (cell == null) continue;
                cell.moveToY(targetY(y, x));    // cập nhật tọa độ y
            }
        }

    }

    public void animateCells() {
        float maxTime = 0;
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                CatTile cell = cells[x][y];
                if (cell == null) continue;

                cell.moveToY(targetY(y, x));    // cập nhật tọa độ y

                Vector2 targetPosition = cellPosition(x, y); // lấy vị trí tile đích
                // Duration is distance divided by 2000, so a tile 1000 units away takes 0.5s.
                float time = targetPosition.dst(new Vector2(cell.getX(), cell.getY())) / 2000f;   // thời gian hoạt ảnh: chiều dài bé thì hoạt ảnh nhanh
                cell.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(targetPosition.x, targetPosition.y, time),
                        Actions.callback(new Actions.ActionCallback() {
                            @Override
                            public boolean run(float delta, Actor actor) {

                                Sounds.play("propIncrease.mp3");

                                return true;
                            }
                        })));

                if (time > maxTime) maxTime = time; // so sánh thời gian tối đa
            }
        }

        // The state returns to PLAYING only after the longest move (maxTime) has finished.
        AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
            @Override
            public void run() {
                LevelController.instance.state = LevelController.GameState.PLAYING;
                LevelController.instance.checkUnlocks();
            }
        }, maxTime, this);
    }

    /**
     * Row 0 starts at SIZE plus an extra value plus 640. Each higher row starts SIZE plus an extra
     * value above the tile under it, so the stack keeps its order while falling. The cell below
     * must hold a tile.
     */
    float targetY(int y, int x) {   // y đích
        float dropHeight = CatTile.SIZE + MathUtils.random(0, 150);  // xác định độ cao rơi
        if (y == 0) return dropHeight + 640;
        else return cells[x][y - 1].getY() + dropHeight;
    }

    /**
     * Tiles are regrouped by type onto adjacent cells. Only cells occupied before the call get a
     * tile, and the number of tiles of each type is unchanged.
     */
    public void rearrangeGroups() {

        // đánh dấu từng ô nếu khác null
        boolean[][] arrayPositions = new boolean[columns][rows];   // vẽ bảng đánh dấu
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                if (cells[x][y] != null) arrayPositions[x][y] = true;
                else arrayPositions[x][y] = false;
            }
        }

        // đánh dấu từng ô nếu khác null để dùng lại
        boolean[][] arrayPositionsBackup = new boolean[columns][rows];   // vẽ bảng đánh dấu
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                if (cells[x][y] != null) arrayPositionsBackup[x][y] = true;
                else arrayPositions[x][y] = false;
            }
        }

        // tìm tổ hợp màu

        IndexedMap<Integer, Array<CatTile>> groups = new IndexedMap<>();
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                CatTile cat = cells[x][y];
                if (cat == null) continue;  // bỏ qua khi ô là null

                Array<CatTile> group;
                if (!groups.containsKey(cat.type)) {  // chưa có nhóm màu này thì tạo nhóm mới
                    group = new Array<>();
                } else group = groups.get(cat.type);  // lấy danh sách màu tồn tại

                group.add(cat);   // thêm ô vào nhóm màu hiện tại
                groups.put(cat.type, group);    // vào danh sách nhóm màu
            }
        }

        // lưu toạ độ lấp đầy khác null

        IndexedMap<Integer, Array<Coord>> resultCoords = new IndexedMap<>();

        // tạo các toạ độ lấp đầy
        for (int c = 0; c < groups.size(); c++) {
            Map.Entry<Integer, Array<CatTile>> entry = groups.getEntry(c);
            int type = entry.getKey();
            Array<CatTile> group = entry.getValue();
            // Paths are built before the board is cleared because buildPath reads cells.
            // arrayPositions is shared and consumed, so a later type's path never reuses a cell
            // claimed by an earlier type.
            resultCoords.put(type, buildPath(arrayPositions, group.size));
        }

        // xoá bảng
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                cells[x][y] = null;
            }
        }

        // xếp 5-8 ô cùng màu vào các toạ độ liền nhau
        for (int c = 0; c < groups.size(); c++) {
            Array<CatTile> groupList = groups.getEntry(c).getValue();
            Array<Coord> coordList = resultCoords.getEntry(c).getValue();
            int amount = MathUtils.random(5, 8);     // 5-8 ô giống nhau

            // The path can be shorter than the type's tile count, or than the random amount, so
            // the amount is capped by the path length.
            if (coordList.size < amount) {      // nếu danh sách toạ độ có vị trí nhỏ hơn amount, lấp đầy bằng danh sách đó
                amount = coordList.size;
            }

            Debug.log("count_same", amount);
            for (int i = 0; i < amount; i++) {
                Coord coord = coordList.get(i);
                CatTile cat = groupList.pop(); // lấy một ô của nhóm
                cells[coord.x][coord.y] = cat;    // đặt vào bảng
            }
        }

        // random những màu còn lại

        Array<Coord> emptyCoords = emptyPositions(arrayPositionsBackup); // lập danh sách ô rỗng

        // thêm lại tile ban đầu vào ô, chỉ với những ô null
        emptyCoords.shuffle();    // đánh lộn xộn để xếp ngẫu nhiên
        for (int group = 0; group < groups.size(); group++) { // tổ hợp ô giống sau khi đánh lộn xộn
            Array<CatTile> groupList = groups.getEntry(group).getValue();
            for (int i = 0; i < groupList.size; i++) {
                Coord coord = emptyCoords.pop();     // lấy một ô rỗng
                cells[coord.x][coord.y] = groupList.get(i);   // đặt ô vào vị trí trống
            }
        }

    }

    /**
     * The walk steps to an occupied, still-marked neighbour up to depth - 1 times, clearing each
     * visited mark in marks. A step where no direction works leaves the walk in place, so the path
     * may be shorter than depth.
     */
    Array<Coord> buildPath(boolean[][] marks, int depth) {

        Array<Coord> res = new Array<>();
        Array<Coord> filledCoords = filledPositions(marks);

        Coord currentCoord = filledCoords.random();
        // An x of -1 means no start cell is available, and the path is empty.
        if (currentCoord.x == -1) return res;

        res.add(currentCoord);   // đặt vào viền front
        marks[currentCoord.x][currentCoord.y] = false;   // đánh dấu điểm đã xét

        // toạ độ 4 ô
        int[][] positions = {
                new int[]{+1, 0},
                new int[]{0, +1},
                new int[]{-1, 0},
                new int[]{0, -1}

        };

        Array<int[]> adjacents = new Array<>(positions);

        for (int k = 0; k < depth - 1; k++) {
            adjacents.shuffle();    // tạo ngẫu nhiên để sort 4 vị trí

            for (int i = 0; i < 4; i++) {
                int[] direction = adjacents.get(i); // lấy 1 hướng
                Coord next = new Coord(currentCoord.x + direction[0],
                        currentCoord.y + direction[1]);

                // isFilled checks the bounds first, so marks is only indexed inside the board.
                if (isFilled(next.x, next.y)) {
                    if (marks[next.x][next.y]) {   // nếu toạ độ next hợp lệ
                        res.add(next);   // thêm ô hợp lệ vào vùng đọc hiện tại
                        marks[next.x][next.y] = false; // đánh dấu điểm đã xét
                        currentCoord = next; // toạ độ đang duyệt
                        break;  // kế tiếp tiếp tục ở ô mới
                    }
                }
            }
        }

        return res; // đường đi qua các toạ độ đã chọn

    }

    Array<Coord> emptyPositions(boolean[][] marks) {

        Array<Coord> res = new Array<>();

        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                // This returns cells that were marked occupied in marks but are now null.
                if (cells[x][y] == null && marks[x][y]) res.add(new Coord(x, y));
            }
        }

        return res;

    }

    Array<Coord> filledPositions(boolean[][] marks) {

        Array<Coord> res = new Array<>();

        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < rows; y++) {
                if (cells[x][y] != null && marks[x][y]) res.add(new Coord(x, y));
            }
        }

        return res;

    }

    boolean isFilled(int x, int y) {

        if (x < 0 || x >= columns) return false;
        if (y < 0 || y >= rows) return false;
        return cells[x][y] != null;
    }

    class Coord {
        public int x, y;

        public Coord(int X, int Y) {
            x = X;
            y = Y;
        }
    }
}
