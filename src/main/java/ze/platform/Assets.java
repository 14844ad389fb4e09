package ze.platform;

import ze.ads.callbacks.VideoAdCallback;

/** The platform's side of the game: loading, ads, rating, leaderboard and analytics. */
public interface Assets {

	void load();

	void show(String screen);

	void reset();

	void showWin(int level);

	void showLose(int level);

	void pause();

	void rate();

	void reportScore(String leaderboard, int score);

	void showLeaderboard();

	boolean isVideoAdReady();

	void showVideoAd(VideoAdCallback callback);

	void onMenuShown();
}
