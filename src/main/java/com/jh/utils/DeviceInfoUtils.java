/*
 * Reads device memory, today's weekday and a new-user flag for the current app.
 */
package com.jh.utils;

import com.common.common.UserApp;

import java.util.Calendar;

public class DeviceInfoUtils {

    //设备内存，单位MB
    public static long getDevMemory() {
        long mem = com.common.common.utils.vwcrV.ccI(UserApp.curApp());
        // Integer division drops the remainder, e.g. 3221225472 gives 3072.
        return mem / (1024 * 1024);
    }

    //星期几
    public static int getDayOfWeek() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Remaps Calendar's Sunday=1 start to Monday=1 through Sunday=7, e.g. MONDAY (2) gives 1.
        if (day == Calendar.SUNDAY) {
            day = 7;
        } else {
            day -= 1;
        }
        return day;
    }

    //是否新用户
    public static boolean isNewUser(){
        return com.common.common.utils.BJl.eivpx().ydPB(UserApp.curApp()) == 1;
    }
}
