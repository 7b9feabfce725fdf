/*
 * Shows an age dialog through a shared helper one at a time, and caches an online setting that
 * decides whether age may be returned. Skipped requests get the listener called at once with
 * (true, false).
 */
package com.jh.utils;

import android.app.Activity;
import android.content.Context;

import com.common.common.BaseActivityHelper;
import com.common.route.age.ShowAgeCallBack;

public class AgeDialogUtils {
    private static final String CANNOT_RETURN_AGE = "1";
    private static volatile boolean sAlreadyGetOnlineParam = false;
    private static volatile String sOnlineParam;
    private static volatile boolean sIsShowing = false;

    public static void showAgeDialog(Context context, final ShowFinishListener showFinishListener) {
        // Skipped in ad-test mode, when there is no Activity to host the dialog, or while one is
        // already open.
        if (RAY.isOpenAdsTest || !(context instanceof Activity) || sIsShowing) {
            showFinishListener.showFinish(true, false);
            return;
        }

        sIsShowing = true;
        Activity activity = (Activity) context;
        com.common.common.helper.MSv.MSv(activity, SHOW_DIALOG_BY_AD, new ShowAgeCallBack() {
            @Override
            public void ageFinish(Boolean result, Boolean isChildUser) {
                showFinishListener.showFinish(result, isChildUser);
                // Cleared only after the listener runs; if the callback never arrives, later calls
                // keep being skipped.
                sIsShowing = false;
            }
        });
    }

    public static boolean canReturnAge() {
        String config = getChildDirectedOnlineParam();
        // Only the exact value "1" blocks; null or anything else allows.
        return !(CANNOT_RETURN_AGE.equals(config));
    }

    public static boolean isAgeRestrictedUser() {
        return !com.common.common.helper.MSv.aYg();
    }

    private static final String ONLINE_PARAM_KEY = "child_directed_return";
    private static final String SHOW_DIALOG_BY_AD = "1";

    public static String getChildDirectedOnlineParam() {
        // The first result is cached even if null; later calls reuse it.
        if (!sAlreadyGetOnlineParam) {
            sOnlineParam = BaseActivityHelper.getOnlineConfigParams(ONLINE_PARAM_KEY);
            sAlreadyGetOnlineParam = true;
        }
        return sOnlineParam;
    }

    public interface ShowFinishListener {
        void showFinish(Boolean result, Boolean isChild);
    }
}
