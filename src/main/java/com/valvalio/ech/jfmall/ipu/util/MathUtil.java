/*
 * Rounds a float to a given number of decimal places.
 */
package com.valvalio.ech.jfmall.ipu.util;

public class MathUtil {

    public static float folatFormat(float number, int decimals) {
        float tmp = number;
        double scale = (int) Math.pow(10, decimals);
        // For example, 3.14159f with 2 decimals scales to 314.159, rounds to 314, then gives 3.14.
        tmp = (float) ( Math.round(tmp * scale) / scale);
        return tmp;
    }

}
