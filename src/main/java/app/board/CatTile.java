package app.board;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.k;
import com.badlogic.gdx.utils.a_2;

import ze.effects.ParticleEffects;
import ze.effects.Settings;
import game.level.LevelController;
import app.screen.MenuScreen;
import ze.core.system.Sounds;
import ze.core.scene.actions.Actions;
import ze.gamegdx.AtlasRegions;
import ze.gamegdx.ClickHandler;
import ze.gamegdx.ui.widget.UiUtils;

public class CatTile extends com.badlogic.gdx.f.a.b.d {
	/**
	 * applyImage passes SIZE and SIZE scaled by the region's o()/n() ratio, so every type keeps
	 * its proportions.
	 */
	public static float SIZE = 60;
	/**
	 * Shared by all tiles. It holds the highlighted group, and a tap on any member clears it.
	 */
	public static a_2<CatTile> selected = new a_2<>();
	public int type;
	public int column, row;
	/**
	 * Taps are handled only while this is true. eliminate sets it false and
	 * GameScreen.startNewGame sets it true.
	 */
	public static boolean busy;
	
	public  CatTile(int type, int row, int column){
		super(	AtlasRegions.find(MenuScreen.atlas, "cat0"));
		c(SIZE, n() * SIZE / m());
		this.type = type;
		this.column = column;
		this.row = row;
		updateImage(true);
		a(new ClickHandler() {
			@Override
			public  void b(com.badlogic.gdx.f.a.f event, float x, float y) {
				super.b(event, x, y);
				handleTap();
			}
		});
	}

	private void handleTap(){

        if(LevelController.instance.game != LevelController.GameState.PLAYING) return;
		if(!busy) return;
		
		// A selected powerup wins over grouping. The tap becomes its target and the highlight is
		// dropped.
		if(ItemPanel.selectedIndex != -1){
			setSelection(new a_2<CatTile>());
			GameScreen.instance.clearLayer();
			LevelController.instance.usePowerup(ItemPanel.selectedIndex, this);
			return;
		}

		// A tap on a tile already highlighted confirms the group and clears it.
		if(selected.a(this, false)) {
			clearMatches();
			setSelection(new a_2<CatTile>());
			return;
		}

		a_2<CatTile> group = collectGroup();
		// A lone tile with no same-type neighbour cannot be selected.
		if (group.b < 2) return;
		LevelController.instance.showCategory(group.b);
		setSelection(group);
		// With one-tap on, the group clears after 0.02 s instead of waiting for a second tap.
		if (Settings.oneTapOn) {
			AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
				@Override
				public void run() {
					clearMatches();
					setSelection(new a_2<CatTile>());
				}
			}, 0.02f, Board.instance);
		}
		Sounds.play("meow" +  com.badlogic.gdx.math.e.a(0, 8)+ ".mp3");

	}

    /**
     * Old members get their shadowed image back before the new group replaces them, then each new
     * member pulses.
     */
    void setSelection(a_2<CatTile> group){
        GameScreen.instance.clearLayer();
        for(CatTile cat : selected) cat.resetImage();
        selected = group;
        for(CatTile cat : selected)cat.pulse();
    }

	public void pulse(){
        updateImage(false);
		// The glow goes on layerBoard, not on the tile, so GameScreen.clearLayer in setSelection
		// removes it.
		com.badlogic.gdx.f.a.b.d grass = new com.badlogic.gdx.f.a.b.d(AtlasRegions.find(MenuScreen.atlas, "vong sang"));
		grass.c(m(), n());
		UiUtils.scale(grass, 1.1f);
		GameScreen.instance.layerBoard.b(grass);
		grass.a(a(1), b(1), 1);

		a(com.badlogic.gdx.f.a.a.a.a(
		com.badlogic.gdx.f.a.a.a.b(0, 10, .1f),com.badlogic.gdx.f.a.a.a.b(0, -10, .1f)));

		grass.a(com.badlogic.gdx.f.a.a.a.a(
				com.badlogic.gdx.f.a.a.a.b(0, 10, .1f),com.badlogic.gdx.f.a.a.a.b(0, -10, .1f)));
	}

    public void resetImage(){
        updateImage(true);
    }
	void clearMatches(){
		
		// Groups of seven or more get an extra sound and a particle burst per tile.
		if(selected.b >= 7){
			Sounds.play("EffectGood.mp3");
			for(CatTile cat : selected) {
				ParticleEffects.createEffect(0,
						new k(cat.a(1),
								cat.b(1)), Board.instance
				).a(2);
			}
		}
				
		eliminate(selected);
		
		LevelController.instance.hideCategory();
	}
	
	/**
	 * The group must not be empty, because popScore / group.b would divide by zero.
	 */
	public static void eliminate(a_2<CatTile> group){
		// The name is picked once, so every pop in the group plays the same sound.
		final String effectName = "EliminateEffect"+com.badlogic.gdx.math.e.a(1, 14)+".wav";
		busy = false;
		// The pops spread over 0.5 s in total. Ten tiles pop 0.05 s apart.
		final float deltaTimeToEliminate = .5f / group.b;

		for(int i = 0;i < group.b;i++){
			final CatTile tile = group.a(i);

			tile.a(com.badlogic.gdx.f.a.a.a.a(
					com.badlogic.gdx.f.a.a.a.d(i * deltaTimeToEliminate),
			Actions.callback(new Actions.ActionCallback() {
				@Override
				public boolean run(float delta, b_2 actor) {


					tile.explode();
					Sounds.play(effectName);
					return true;}})
		));
		}
		
		// afterMove is due with the last pop, at group.b * deltaTimeToEliminate = 0.5 s.
		AtlasRegions.schedule(new AtlasRegions.DelayedAction() {
			@Override
			public void run() {
					Board.instance.afterMove();}
		}, group.b * deltaTimeToEliminate, Board.instance);


        int popScore = LevelController.calculateTarget(group.b);
        // This is integer division, so the per-tile figures can sum below popScore. For example,
        // 100 over 3 tiles shows 33 each.
        int individual = popScore / group.b;

        for(CatTile cat : group) {
            LevelController.instance.showPoints(individual, cat.positionAt(1, 1));
        }
        LevelController.instance.addScore(popScore);
        CatTile last = group.b();

        LevelController.instance.showFloatingNumber(popScore,
                last.positionAt(1, 1));
		
	}

	public void placeAt(float x, float y){
		a(x, y);
	}

	public void moveToY(float y){
		c(y);
	}

	public k positionAt(int h, int v){
		return new k(a(h), b(v));
	}
	void explode(){
		b();
		
		Board.instance.removeCell(this);
		
		com.badlogic.gdx.graphics.g2d.f pe = ParticleEffects.createParticle(1, new k(
                a(1),
                b(1)), Board.instance
        );
		pe.a(3f);
		setParticleSprites(pe);
	}

    void settle(){
        b();
        Board.instance.removeCell(this);
    }

	a_2<CatTile> collectGroup(){
		a_2<CatTile> group = new a_2<>();
		group.a(this);
		collectNeighbors(group);
		return group;
	}
	
	/**
	 * A recursive flood fill whose depth grows with group size. A 10x10 board allows up to 100
	 * tiles.
	 */
	public void collectNeighbors(a_2<CatTile> group){  
		addIfSameType(column - 1, row, group);
		addIfSameType(column + 1, row, group);
		addIfSameType(column, row - 1, group);
		addIfSameType(column, row + 1, group);
	}
	
	boolean addIfSameType(int column, int row, a_2<CatTile> group){
		CatTile[][] cells = Board.instance.cells;
		if(!isInBounds(column, row))return false;
		if(cells[row][column] == null)return false;
		CatTile neighbor = cells[row][column];
		if(neighbor.type != type) return false;
		
		// The membership check stops tiles being revisited, so the recursion ends.
		if(!group.a(neighbor, false)){
			group.a(neighbor);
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
	
	public static void applyImage(com.badlogic.gdx.f.a.b.d image,int type, boolean shadow){
		 m region = imageFor(type, shadow);
		 image.a(new com.badlogic.gdx.f.a.c.k(region));
		 // The point read before resizing is passed back afterwards, so the image keeps its anchor
		 // when its size changes.
		 k pivot = new k(image.a(1), image.b(1));
		 image.c(SIZE, SIZE * region.o() / region.n());
		 image.a(pivot.d, pivot.e, 1);
	}
	/**
	 * Regions come in pairs per type: cat(2t) when shadow is true, cat(2t+1) otherwise. Type 2
	 * uses cat4 and cat5.
	 */
	static m imageFor(int type, boolean shadow){
		return shadow ? AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2)) :
			AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2 + 1));
	}

	public boolean differsFrom(int row, int column){

		return this.column != column || this.row != row;
	}

	public void setPosition(int row, int column){
		this.column = column;
		this.row = row;
		moveToGrid();
	}

	void moveToGrid(){
		k position = Board.instance.cellPosition(row, column);
		a(com.badlogic.gdx.f.a.a.a.a(position.d, position.e, .2f));
	}

	/**
	 * Holds this tile plus up to eight occupied surrounding cells, including diagonals. Unlike
	 * collectGroup, it ignores type.
	 */
	public a_2<CatTile> neighbors(){
		a_2<CatTile> group = new a_2<>();
		group.a(this);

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

	void addNeighbor(a_2<CatTile> group, int column, int row){
		if(!isInBounds(column, row))return;
		if(Board.instance.cells[row][column] == null) return;
		group.a(Board.instance.cells[row][column]);
	}

	public void setType(int type) {
		this.type = type;
		updateImage(true);
	}

	void setParticleSprites(com.badlogic.gdx.graphics.g2d.f pe){
		a_2<j> spriteList = new a_2<>();
		// The particles reuse this tile's unshadowed image.
		spriteList.a(new j(AtlasRegions.find(MenuScreen.atlas, "cat"+ (type * 2 + 1))));
		for(com.badlogic.gdx.graphics.g2d.g emitter : pe.d()){
			emitter.a(spriteList);
		}
	}

}
