/*
 * Video ad hooks, each given the pDxlR object concerned, with a bid price hook added.
 */
package quasaTra.JCDMy.eivpx;

import com.jh.adapters.pDxlR;

public interface VideoAdListener {
    void onVideoAdLoaded(pDxlR adUnit);

    void onVideoAdClicked(pDxlR adUnit);

    void onVideoCompleted(pDxlR adUnit);

    void onVideoStarted(pDxlR adUnit);

    /**
     * The reward event carries a message string as well as the object.
     */
    void onVideoRewarded(pDxlR adUnit, String msg);

    void onVideoAdClosed(pDxlR adUnit);

    void onVideoAdFailedToLoad(pDxlR adUnit, String msg);

    void onBidPrice(pDxlR adUnit);
}
