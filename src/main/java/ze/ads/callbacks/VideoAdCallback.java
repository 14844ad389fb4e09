/*
 * Lets a video ad report whether it finished successfully.
 */
package ze.ads.callbacks;

public interface VideoAdCallback {
	void onFinished(boolean success);
}
