package com.jh.utils;

import com.common.common.UserApp;

/**
 * Ads test mode and debug logging.
 */
public class RAY {
    private static final String TAG = "DAU-Debug";

    public static boolean isOpenAdsTest = false;

    static void LogDByDebug(String msg) {
        UserApp.LogD(TAG, msg);
    }
}
