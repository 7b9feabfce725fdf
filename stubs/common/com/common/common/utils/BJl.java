// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common.utils;

import android.content.Context;

import com.common.common.UserApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tells whether today is the day of the app's first launch.
 */
public class BJl {
    private static final String FIRST_LAUNCH_DAY = "FIRST_LAUNCH_DAY";
    private static final BJl instance = new BJl();

    public static BJl eivpx() {
        return instance;
    }

    public int ydPB(Context context) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String firstDay = UserApp.getSharePrefParamValue(context, FIRST_LAUNCH_DAY, "");
        if (firstDay.length() == 0) {
            UserApp.setSharePrefParamValue(context, FIRST_LAUNCH_DAY, today);
            return 1;
        }
        return today.equals(firstDay) ? 1 : 0;
    }
}
