package com.jh.utils;

import com.common.common.BaseActivityHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each online config param as it stood when first read in this launch.
 */
public class aONio {
    private static final aONio instance = new aONio();

    private final Map<String, String> mLaunchParams = new HashMap<>();

    public static aONio getInstance() {
        return instance;
    }

    public synchronized String getOnlineParamsFormLaunch(String key) {
        if (!mLaunchParams.containsKey(key)) {
            mLaunchParams.put(key, BaseActivityHelper.getOnlineConfigParams(key));
        }
        return mLaunchParams.get(key);
    }
}
