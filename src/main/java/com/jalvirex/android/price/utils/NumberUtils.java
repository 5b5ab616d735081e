/*
 * Number formatting and decimal rounding helpers for prices.
 */
package com.jalvirex.android.price.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
    public static String formatPrice(double d) {
        // The pattern gives at least one integer digit and exactly two decimals: 3.456 prints as
        // 3.46 and 7 as 7.00.
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        return decimalFormat.format(d);
    }

    /**
     * 按指定精度向正无穷方向舍入。
     * <p>
     * ceilScale(4.6678, 2) 为 4.67，ceilScale(4.6678, 3) 为 4.668
     * </p>
     */
    public static double ceilScale(double originalValue, int precision) {
        // Going through String.valueOf builds the decimal from the digits Double.toString prints,
        // such as 4.6678, not from the double's longer binary expansion, so the rounding acts on
        // those digits.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(originalValue));
        return bigDecimal.divide(BigDecimal.ONE, precision, BigDecimal.ROUND_CEILING).doubleValue();
    }

    /**
     * 按指定精度向远离零的方向舍入。
     * <p>
     * roundUpScale(4.6778, 2) 为 4.68，roundUpScale(4.6778, 3) 为 4.678
     * </p>
     */
    public static double roundUpScale(double originalValue, int precision) {
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(originalValue));
        return bigDecimal.divide(BigDecimal.ONE, precision, BigDecimal.ROUND_UP).doubleValue();
    }
}
