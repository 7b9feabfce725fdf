/*
 * Ad lifecycle hooks, each given the UUx object that raised the event, plus a bid price hook.
 */
package quasaTra.JCDMy.eivpx;

import com.jh.adapters.UUx;

public interface AdListener {
    void onReceiveAdSuccess(UUx adUnit);

    void onReceiveAdFailed(UUx adUnit, String msg);

    void onClickAd(UUx adUnit);

    void onShowAd(UUx adUnit);

    void onCloseAd(UUx adUnit);

    void onBidPrice(UUx adUnit);
}
