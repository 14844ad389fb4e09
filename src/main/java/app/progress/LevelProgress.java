/*
 * Tracks the current level and its score target, which is recomputed on every level change.
 */
package app.progress;

import game.level.LevelController;

public class LevelProgress {

    public int level;
    public int target;

    public static LevelProgress instance;

    public LevelProgress(int level){
        instance = this;
        setLevel(level);
    }
    public void setLevel(int level){
        this.level = level;
        updateTarget();
    }
    public void nextLevel(){
        level++;
        updateTarget();
    }
    public void updateTarget(){
        if(level < 11){
            // Level 5 gives 4*1500+1000 = 7000; from level 11 the step is 2000, so level 12 gives
            // 23000.
            this.target = (level -1)*1500+1000;
        } else {
            this.target = (level -1)*2000+1000;
        }
        // Needs LevelController.instance. If the score already reaches the target, the target
        // becomes the score rounded down to a thousand plus 1500, or plus 2000 from level 13, so
        // 8450 gives 9500.
        if(LevelController.instance.score >= target){
            target = LevelController.instance.score - LevelController.instance.score % 1000;
            if(level < 13)target += 1500;
            else target += 2000;
        }
    }
}
