// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common;

import com.common.common.utils.Jr;

/**
 * Online switches parsed from the online config params.
 */
public class BJl {
    public static boolean aYg(String key, boolean def) {
        String value = BaseActivityHelper.getOnlineConfigParams(key);
        if ("true".equalsIgnoreCase(value) || "1".equals(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value) || "0".equals(value)) {
            return false;
        }
        return def;
    }

    public static int MSv(String key, int def) {
        return Jr.JCDMy(BaseActivityHelper.getOnlineConfigParams(key), def);
    }
}
