// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.common.common.utils.Jr;

/**
 * The host app's Application: shared preferences, manifest meta-data and logging.
 */
public class UserApp extends Application {
    private static final String PREFS_NAME = "common_prefs";
    private static UserApp sApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
    }

    public static UserApp curApp() {
        return sApp;
    }

    public static String getSharePrefParamValue(Context context, String key, String def) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void setSharePrefParamValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public String getSharePrefParamValue(String key, String def) {
        return getSharePrefParamValue(this, key, def);
    }

    public String getAndroidValue(String key) {
        Bundle metaData = getApplicationInfo().metaData;
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getAppVerType() {
        return sApp.getAndroidValue("APP_VER_TYPE");
    }

    public static int getAppChannelIdStatic() {
        return Jr.JCDMy(sApp.getAndroidValue("CHANNEL_ID"), 0);
    }

    public boolean getShowGDPRSuccess() {
        return "1".equals(getSharePrefParamValue("SHOW_GDPR_SUCCESS", ""));
    }

    public static void LogD(String tag, String msg) {
        Log.d(tag, msg);
    }
}
