/*
 * Board cell actor for a tap-to-clear game. A tap gathers the connected tiles of the same type by
 * flood fill and highlights them. A second tap pops them one after another, scores them and calls
 * Board.afterMove; with one-tap mode on, a short scheduled delay does this instead. The static
 * selected array is shared by every tile and holds the highlighted group, and tapsEnabled gates
 * all taps. Each tile shows atlas image "cat"+2*type at rest and "cat"+(2*type+1) while
 * highlighted or as its explosion particle.
 */
package app.board;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import ze.effects.ParticleEffects;
import ze.effects.Settings;
import game.level.LevelController;
import app.screen.MenuScreen;
import ze.core.system.Sounds;
import ze.core.scene.actions.Actions;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.ui.widget.UiUtils;

public class CatTile extends Image {
	/**
	 * applyImage passes SIZE and SIZE scaled by the region's getRegionHeight()/getRegionWidth() ratio, so every type keeps
	 * its proportions.
	 */
	public static float SIZE = 60;
	/**
	 * Current highlighted group; setSelection replaces this array rather than clearing it, so the
	 * array passed in becomes the shared selection.
	 */
	public static Array<CatTile> selected = new Array<>();
	public int type;
	public int column, row;
	/**
	 * Checked by handleTap; eliminate sets it false before the pop sequence starts.
	 */
	public static boolean tapsEnabled;
	
	public  CatTile(int type, int row, int column){
		// The cat0 region only gives a starting size; updateImage then swaps in this type's rest
		// image and recentres.
		super(	AtlasRegions.find(MenuScreen.atlas, "cat0"));
		setSize(SIZE, getHeight() * SIZE / getWidth());
		this.type = type;
		this.column = column;
		this.row = row;
		updateImage(true);
		addListener(new ClickHandler() {
			@Override
			public  void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				handleTap();
			}
		});
	}

	private void handleTap(){

        // Checks run in order: game state and the tap gate, then a selected power-up, which takes
        // priority over matching, then confirming an existing selection, then a new selection.
        if(LevelController.instance.state != LevelController.GameState.PLAYING) return;
		if(!tapsEnabled) return;
		
		if(ItemPanel.selectedIndex != -1){
			setSelection(new Array<CatTile>());
			GameScreen.instance.clearLayer();
			LevelController.instance.usePowerup(ItemPanel.selectedIndex, this);
			return;
		}

		// A second tap on any tile of the highlighted group pops the group; contains(this, false)
		// compares by identity.
		if(selected.contains(this, false)) {
			clearMatches();
			setSelection(new Array<CatTile>());
			return;
		}

		Array<CatTile> group = collectGroup();
		// A lone tile is ignored and leaves any earlier selection in place.
		if (group.size < 2) return;
		LevelController.instance.showGroupScore(group.size);
		setSelection(group);
		if (Settings.oneTapOn) {
			AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
				@Override
				public void run() {
					clearMatches();
					setSelection(new Array<CatTile>());
				}
			}, 0.02f, Board.instance);
		}
		// MathUtils.random(0, 8) includes both ends, so one of nine sound files plays.
		Sounds.play("meow" +  MathUtils.random(0, 8)+ ".mp3");

	}

    /**
     * The old tiles must get their rest image back before selected is replaced, or they would keep
     * the highlight.
     */
    void setSelection(Array<CatTile> group){
        GameScreen.instance.clearLayer();
        for(CatTile cat : selected) cat.resetImage();
        selected = group;
        for(CatTile cat : selected)cat.pulse();
    }

	/**
	 * Swaps to the highlighted image and adds a glow 10% larger than the tile, centred on it; both
	 * bob 10 units up and back over 0.2 s, so they move together.
	 */
	public void pulse(){
        updateImage(false);
		Image glow = new Image(AtlasRegions.find(MenuScreen.atlas, "vong sang"));
		glow.setSize(getWidth(), getHeight());
		UiUtils.scale(glow, 1.1f);
		GameScreen.instance.layerBoard.addActor(glow);
		glow.setPosition(getX(Align.center), getY(Align.center), Align.center);

		addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
		com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 10, .1f),com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, -10, .1f)));

		glow.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
				com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, 10, .1f),com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy(0, -10, .1f)));
	}

    public void resetImage(){
        updateImage(true);
    }
	void clearMatches(){
		
		// Groups of seven or more get a sound and an extra particle effect on each tile before
		// popping.
		if(selected.size >= 7){
			Sounds.play("EffectGood.mp3");
			for(CatTile cat : selected) {
				ParticleEffects.createEffect(0,
						new Vector2(cat.getX(Align.center),
								cat.getY(Align.center)), Board.instance
				).getX(Align.top);
			}
		}
				
		eliminate(selected);
		
		LevelController.instance.hideGroupScore();
	}
	
	/**
	 * The group must not be empty, because popScore / group.size would divide by zero.
	 */
	public static void eliminate(Array<CatTile> group){
		// One of fourteen sounds is picked per group, so every pop in it plays the same effect.
		final String effectName = "EliminateEffect"+MathUtils.random(1, 14)+".wav";
		tapsEnabled = false;
		// Spreads the pops over half a second: with 5 tiles the step is 0.1 s and tile i explodes
		// after i*0.1 s, from 0 to 0.4 s.
		final float deltaTimeToEliminate = .5f / group.size;

		for(int i = 0;i < group.size;i++){
			final CatTile tile = group.get(i);

			tile.addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence(
					com.badlogic.gdx.scenes.scene2d.actions.Actions.delay(i * deltaTimeToEliminate),
			Actions.callback(new Actions.ActionCallback() {
				@Override
				public boolean run(float delta, Actor actor) {


					tile.explode();
					Sounds.play(effectName);
					return true;}})
		));
		}
		
		// afterMove is due one step after the last pop, at group.size * deltaTimeToEliminate = 0.5 s.
		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
					Board.instance.afterMove();}
		}, group.size * deltaTimeToEliminate, Board.instance);


        // Integer division: a popScore of 100 over 3 tiles shows 33 on each, while the full 100 is
        // still added and shown at the last tile.
        int popScore = LevelController.groupScore(group.size);
        int individual = popScore / group.size;

        for(CatTile cat : group) {
            LevelController.instance.showPoints(individual, cat.positionAt(Align.center, Align.center));
        }
        LevelController.instance.addScore(popScore);
        CatTile last = group.peek();

        LevelController.instance.showFloatingNumber(popScore,
                last.positionAt(Align.center, Align.center));
		
	}

	public void placeAt(float x, float y){
		setPosition(x, y);
	}

	public void moveToY(float y){
		setY(y);
	}

	public Vector2 positionAt(int h, int v){
		return new Vector2(getX(h), getY(v));
	}
	/**
	 * Coordinates stay valid after remove(), so the particle appears at the tile's former centre,
	 * tripled in scale and drawn with this tile's highlighted image.
	 */
	void explode(){
		remove();
		
		Board.instance.removeCell(this);
		
		ParticleEffect pe = ParticleEffects.createParticle(1, new Vector2(
                getX(Align.center),
                getY(Align.center)), Board.instance
        );
		pe.scaleEffect(3f);
		setParticleSprites(pe);
	}

    /**
     * Same removal from stage and grid as explode, but with no particle or sound.
     */
    void discard(){
        remove();
        Board.instance.removeCell(this);
    }

	Array<CatTile> collectGroup(){
		Array<CatTile> group = new Array<>();
		group.add(this);
		collectNeighbors(group);
		return group;
	}
	
	/**
	 * Depth-first flood fill over the four orthogonal neighbours; recursion goes as deep as the
	 * group is large.
	 */
	public void collectNeighbors(Array<CatTile> group){  
		addIfSameType(column - 1, row, group);
		addIfSameType(column + 1, row, group);
		addIfSameType(column, row - 1, group);
		addIfSameType(column, row + 1, group);
	}
	
	boolean addIfSameType(int column, int row, Array<CatTile> group){
		CatTile[][] cells = Board.instance.cells;
		if(!isInBounds(column, row))return false;
		// Grid cells are indexed [row][column]; an empty cell ends the search in that direction.
		if(cells[row][column] == null)return false;
		CatTile neighbor = cells[row][column];
		if(neighbor.type != type) return false;
		
		// The identity check keeps the group free of duplicates and stops the recursion from
		// bouncing between two matching neighbours forever.
		if(!group.contains(neighbor, false)){
			group.add(neighbor);
			neighbor.collectNeighbors(group);
			return true;
		} else return false;
	}
	
	boolean isInBounds(int column, int row){
		return column >= 0 && column < Board.instance.rows &&
				row >= 0 && row < Board.instance.columns;
	}

	void updateImage(boolean shadow){
	   applyImage(this, type, shadow);
	}
	
	public static void applyImage(Image image,int type, boolean shadow){
		 TextureRegion region = imageFor(type, shadow);
		 image.setDrawable(new TextureRegionDrawable(region));
		 // The centre is read before resizing and restored after, so the image changes size about
		 // its middle; a 100x120 region gives 60x72.
		 Vector2 pivot = new Vector2(image.getX(Align.center), image.getY(Align.center));
		 image.setSize(SIZE, SIZE * region.getRegionHeight() / region.getRegionWidth());
		 image.setPosition(pivot.x, pivot.y, Align.center);
	}
	/**
	 * shadow true picks the even region and false the odd one: type 2 uses cat4 at rest and cat5
	 * when highlighted.
	 */
	static TextureRegion imageFor(int type, boolean shadow){
		return shadow ? AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2)) :
			AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2 + 1));
	}

	public boolean differsFrom(int row, int column){

		return this.column != column || this.row != row;
	}

	/**
	 * Overload of Actor.setPosition for int grid coordinates, animated; placeAt passes floats and
	 * so reaches the immediate pixel version.
	 */
	public void setPosition(int row, int column){
		this.column = column;
		this.row = row;
		moveToGrid();
	}

	void moveToGrid(){
		Vector2 position = Board.instance.cellPosition(row, column);
		// Slides to the cell over 0.2 s instead of jumping.
		addAction(com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo(position.x, position.y, .2f));
	}

	/**
	 * Returns this tile plus every occupied cell of the surrounding 3x3 block, up to nine tiles,
	 * of any type.
	 */
	public Array<CatTile> neighbors(){
		Array<CatTile> group = new Array<>();
		group.add(this);

		addNeighbor(group, column - 1, row);
		addNeighbor(group, column + 1, row);
		addNeighbor(group, column, row - 1);
		addNeighbor(group, column, row + 1);

		addNeighbor(group, column - 1, row - 1);
		addNeighbor(group, column - 1, row + 1);
		addNeighbor(group, column + 1, row - 1);
		addNeighbor(group, column + 1, row + 1);

		return group;
	}

	void addNeighbor(Array<CatTile> group, int column, int row){
		if(!isInBounds(column, row))return;
		if(Board.instance.cells[row][column] == null) return;
		group.add(Board.instance.cells[row][column]);
	}

	/**
	 * Always shows the rest image, even if the tile was highlighted.
	 */
	public void setType(int type) {
		this.type = type;
		updateImage(true);
	}

	/**
	 * Every emitter gets the same one-sprite list.
	 */
	void setParticleSprites(ParticleEffect pe){
		Array<Sprite> spriteList = new Array<>();
		spriteList.add(new Sprite(AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2 + 1))));
		for(ParticleEmitter emitter : pe.getEmitters()){
			emitter.setSprites(spriteList);
		}
	}

}
