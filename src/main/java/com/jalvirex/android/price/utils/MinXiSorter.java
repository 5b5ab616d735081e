/*
 * Sorts a list of MinXiInfo entries in place with the latest minute first, and returns the same
 * list reference, or null for a null list.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.android.price.beans.MinXiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MinXiSorter
{
    
    // 将数据按照时间排序
    public static ArrayList sortByMinute(ArrayList minxiList)
    {
        if (minxiList != null)
        {
            Collections.sort(minxiList, new MinuteComparator());
        }

        return minxiList;

    }

    static class MinuteComparator implements Comparator
    {
        public int compare(Object arg0, Object arg1)
        {
            // Every element must be a MinXiInfo whose minute string parses as an integer,
            // otherwise the cast or parseInt throws out of the sort. For example, "931" against
            // "1002" gives 1, so "1002" sorts first.
            MinXiInfo obj1 = (MinXiInfo) arg0;
            MinXiInfo obj2 = (MinXiInfo) arg1;
            // 按分钟倒序排列
            int result = Integer.parseInt(obj1.getMinute()) < Integer.parseInt(obj2.getMinute()) ? 1 : (Integer.parseInt(obj1.getMinute()) > Integer.parseInt(obj2.getMinute()) ? -1 : 0);
            return result;
        }
    }

}
