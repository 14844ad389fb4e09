// Stand-in for the phone platform behind ze.platform.Assets (ads, store rating, leaderboard,
// analytics), for the text host: it prints one "platform: ..." line a call. Its rewarded video is
// always ready and always watched to the end; its leaderboard keeps the scores reported to it.
package ze.platform;

import com.badlogic.gdx.backends.text.TextHost;

import java.util.Collections;
import java.util.TreeSet;

import ze.ads.callbacks.VideoAdCallback;

public class StandInPlatform implements Assets {

	final TreeSet<Integer> scores = new TreeSet<Integer>(Collections.reverseOrder());

	void print(String line) {
		TextHost.out.println("platform: " + line);
	}

	public void load() { print("load"); }

	public void show(String screen) { print("show " + screen); }

	public void reset() { print("reset"); }

	public void showWin(int level) { print("win level " + level); }

	public void showLose(int level) { print("lose level " + level); }

	public void pause() { print("pause"); }

	public void rate() { print("rate"); }

	public void reportScore(String leaderboard, int score) {
		scores.add(score);
		print("score " + score);
	}

	public void showLeaderboard() { print("leaderboard " + scores); }

	public boolean isVideoAdReady() {
		print("video ready");
		return true;
	}

	public void showVideoAd(VideoAdCallback callback) {
		print("video watched");
		callback.onFinished(true);
	}

	public void onMenuShown() { print("menu shown"); }
}
