package com.jalvirex.android.price.utils;

import com.jalvirex.adf.log.Logger;

public class NumberParser
{
    /**
     * Returns text divided by divisor, for example "12345" with 100 gives 123.45. Null or
     * non-numeric text logs and returns 0.0. With a divisor of 0 the double division gives Infinity
     * or NaN rather than throwing.
     */
    public static double parseScaled(String text, int divisor)
    {
        double result = 0.0D;

        try
        {
            double value = Double.parseDouble(text);
            result = value / (double) divisor;
        }
        catch (Exception exception)
        {
            Logger.info(NumberParser.class, "数据转换异常!", exception);
        }
        return result;
    }
}
