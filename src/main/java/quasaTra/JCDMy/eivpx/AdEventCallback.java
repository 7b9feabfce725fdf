/*
 * Five parameterless hooks that report an ad's load result, click, show and close.
 */
package quasaTra.JCDMy.eivpx;

public interface AdEventCallback {
    void onReceiveAdSuccess();

    void onReceiveAdFailed(String msg);

    void onClickAd();

    void onShowAd();

    void onCloseAd();
}
