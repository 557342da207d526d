/*
 * Rounds to one decimal through Math.round on tenths: 3.14 becomes 31, then 3.1.
 */
package com.xu.xbase.tools;

public class NumberUtils {
    //保留一位小数
    public static float getDecimal(float value) {
        return Math.round(value * 10) / 10f;
    }
}
