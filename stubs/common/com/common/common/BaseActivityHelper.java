// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common;

/**
 * Online config params, kept in the app's shared preferences where the real library stores what
 * its server sent.
 */
public class BaseActivityHelper {
    public static String getOnlineConfigParams(String key) {
        return UserApp.getSharePrefParamValue(UserApp.curApp(), key, null);
    }
}
