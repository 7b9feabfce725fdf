/*
 * Another five-hook ad contract in which no argument identifies the source.
 */
package quasaTra.JCDMy.eivpx;

public interface AdStatusCallback {
    void onReceiveAdSuccess();

    void onReceiveAdFailed(String msg);

    void onClickAd();

    void onShowAd();

    void onCloseAd();
}
