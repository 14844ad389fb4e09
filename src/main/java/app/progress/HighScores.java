package app.progress;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

import java.util.Comparator;

import ze.gamegdx.Prefs;

/** Holds high scores and load/save methods. Use addScore to mark the points */
public class HighScores {

	public int[] scores;

	public HighScores(){
		// addScore writes back exactly this many entries, so the array length fixes how many
		// scores are kept.
		scores = new int[5];
	}

	/*Add a score to high scores
	 */
	public static void addScore(int score){

		HighScores hs = load();

		Array<Integer> scores = new Array<Integer>();
		for(int i = 0;i < hs.scores.length;i++)
			scores.add(hs.scores[i]);

		// Sort
		scores.sort(new Comparator<Integer>() {
			// Returns b - a, so larger scores come first.
			public int compare(Integer a, Integer b) {
				return b - a;
			}
		});

		// Add the score
		if(scores.peek() >= score){
			// A score not greater than scores.peek() is dropped, and nothing is written to disk, so a
			// tie leaves the table unchanged.
			return;
		}
		scores.insert(0, score);

		// Sort again to update
		scores.pop();
		scores.shuffle();
		scores.sort(new Comparator<Integer>() {
			public int compare(Integer a, Integer b) {
				return b - a;
			}
		});

		// Save to our high score array and write to disk
		for(int i = 0;i < hs.scores.length;i++)
			hs.scores[i] = scores.get(i);
		hs.save();
	}

	/* Saves any scores currently in memory to disk
	 */
	void save(){
		Json json = new Json();
		Prefs.putString("recordData",json.toJson(this, HighScores.class));
	}

	/*Load scores from disk here
	 */
	public static HighScores load(){
		HighScores hs = new HighScores();
		// The key must match the one save writes.
		String data = Prefs.getString("recordData", "");

		// Any exception while reading is swallowed. Slots filled before the failure keep their
		// values and the rest stay zero from the constructor.
		try{
			JsonValue jv = new JsonReader().parse(data).get(0);
			for(int i = 0;i < jv.size;i++)
				hs.scores[i] = jv.getInt(i);
		}
		catch (Exception ignored) {}

		return hs;
	}
}
