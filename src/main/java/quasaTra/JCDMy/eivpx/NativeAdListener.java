/*
 * Five ad hooks that pass the VbBdQ object; unlike the other listeners here, it declares no bid
 * price hook.
 */
package quasaTra.JCDMy.eivpx;

import com.jh.adapters.VbBdQ;

public interface NativeAdListener {
    void onReceiveAdSuccess(VbBdQ adUnit);

    void onReceiveAdFailed(VbBdQ adUnit, String msg);

    void onClickAd(VbBdQ adUnit);

    void onShowAd(VbBdQ adUnit);

    void onCloseAd(VbBdQ adUnit);
}
