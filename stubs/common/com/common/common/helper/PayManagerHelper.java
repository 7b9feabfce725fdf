// Stand-in for the billing side of the maker's common library: it only logs each notice and grants nothing.
package com.common.common.helper;

import com.common.common.UserApp;

public class PayManagerHelper {
    private static final String TAG = "PayManagerHelper";
    private static final PayManagerHelper instance = new PayManagerHelper();

    public static PayManagerHelper getInstance() {
        return instance;
    }

    public void onRemoveAdsStatic() {
        UserApp.LogD(TAG, "onRemoveAdsStatic");
    }

    public void onRestoreAdsStatic() {
        UserApp.LogD(TAG, "onRestoreAdsStatic");
    }

    public void onRemoveVideoAdsStatic() {
        UserApp.LogD(TAG, "onRemoveVideoAdsStatic");
    }

    public void onRestoreVideoAdsStatic() {
        UserApp.LogD(TAG, "onRestoreVideoAdsStatic");
    }
}
