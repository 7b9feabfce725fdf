/*
 * Seven parameterless video ad hooks covering load, failure, click, start, completion, reward and
 * close.
 */
package quasaTra.JCDMy.eivpx;

public interface RewardedVideoCallback {
    void onVideoAdLoaded();

    void onVideoAdFailedToLoad(String msg);

    void onVideoAdClick();

    void onVideoAdClosed();

    void onVideoCompleted();

    void onVideoStarted();

    void onVideoRewarded(String msg);
}
