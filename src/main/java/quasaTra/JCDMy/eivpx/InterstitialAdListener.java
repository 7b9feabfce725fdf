/*
 * Six ad hooks, each receiving the xXn object the event concerns, bid price hook included.
 */
package quasaTra.JCDMy.eivpx;

import com.jh.adapters.xXn;

public interface InterstitialAdListener {
    void onReceiveAdSuccess(xXn adUnit);

    void onReceiveAdFailed(xXn adUnit, String msg);

    void onClickAd(xXn adUnit);

    void onShowAd(xXn adUnit);

    void onCloseAd(xXn adUnit);

    void onBidPrice(xXn adUnit);
}
