/*
 * Declares the same five parameterless ad hooks as the other callback interfaces here.
 */
package quasaTra.JCDMy.eivpx;

public interface AdResultCallback {
    void onReceiveAdSuccess();

    void onReceiveAdFailed(String msg);

    void onClickAd();

    void onShowAd();

    void onCloseAd();
}
