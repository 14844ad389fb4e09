/*
 * Plain holder for board values, level and score; hasSavedGame reports whether a non-empty string
 * is stored under the "data" preference key.
 */
package app.progress;

import ze.gamegdx.Prefs;

public class SaveData {
    public int[] values;
    public int level;
    public int score;

    public SaveData(){

    }

    public SaveData(int[] values,int level,int score) {
        this.values = values;
        this.level = level;
        this.score = score;
    }
    public static boolean hasSavedGame(){
        return !Prefs.getString("data", "").equals("");
    }
}
