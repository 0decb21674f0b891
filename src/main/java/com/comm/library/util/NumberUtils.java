/*
 * Removes trailing zeros from a decimal string.
 */
package com.comm.library.util;

public class NumberUtils {
    /**
     * 去掉字符串末尾为零的字符
     */
    public static String stripTrailingZeros(String str) {
        // Only strings with a point after the first character change, so "100" keeps its zeros,
        // "12.500" becomes "12.5" and "12.0" becomes "12".
        if (str.indexOf(".") > 0) {
            //正则表达
            str = str.replaceAll("0+?$", "");
            str = str.replaceAll("[.]$", "");
        }
        return str;
    }
}
