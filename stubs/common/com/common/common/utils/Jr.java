// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.common.utils;

/**
 * Number and text conversions.
 */
public class Jr {
    public static String RAY(long value) {
        return String.valueOf(value);
    }

    public static int JCDMy(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static long oUw(String value, long def) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    public static int ydPB(char digit) {
        return Character.digit(digit, 10);
    }

    public static double jVs(String price) {
        try {
            return Double.parseDouble(price.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
