package com.jalvirex.android.price.utils;

import com.jalvirex.adf.log.Logger;

public class NumberParser
{
    /**
     * Returns s divided by i, for example "12345" with 100 gives 123.45. Null or non-numeric s
     * logs and returns 0.0. With i of 0 the double division gives Infinity or NaN rather than
     * throwing.
     */
    public static double parseScaled(String s, int i)
    {
        double d = 0.0D;

        try
        {
            double d1 = Double.parseDouble(s);
            d = d1 / (double) i;
        }
        catch (Exception exception)
        {
            Logger.info(NumberParser.class, "数据转换异常!", exception);
        }
        return d;
    }
}
