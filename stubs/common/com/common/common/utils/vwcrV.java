// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common.utils;

import android.app.ActivityManager;
import android.content.Context;

public class vwcrV {
    /** The device's total memory in bytes. */
    public static long ccI(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }
}
