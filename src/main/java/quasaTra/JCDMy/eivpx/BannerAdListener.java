/*
 * Ad lifecycle hooks, each given the te object involved, plus a bid price hook.
 */
package quasaTra.JCDMy.eivpx;

import com.jh.adapters.te;

public interface BannerAdListener {
    void onReceiveAdSuccess(te adUnit);

    void onReceiveAdFailed(te adUnit, String msg);

    void onClickAd(te adUnit);

    void onShowAd(te adUnit);

    void onCloseAd(te adUnit);

    void onBidPrice(te adUnit);
}
