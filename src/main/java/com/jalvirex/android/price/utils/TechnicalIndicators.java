package com.jalvirex.android.price.utils;

import cn.limc.androidcharts.entity.DateValueEntity;
import cn.limc.androidcharts.entity.OHLCEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * K线技术指标。
 */
public class TechnicalIndicators {

    /**
     * 收盘价的 days 日移动平均线, 每根K线一个值; 前 days-1 根取已有K线的平均
     *
     * @param ohlcList OHLCEntity 列表
     * @return DateValueEntity 列表
     */
    public static List movingAverage(ArrayList ohlcList, int days) {
        List values = new ArrayList();
        double sum = 0;
        for (int i = 0; i < ohlcList.size(); i++) {
            OHLCEntity entity = (OHLCEntity) ohlcList.get(i);
            sum += entity.getClose();
            if (i >= days) {
                sum -= ((OHLCEntity) ohlcList.get(i - days)).getClose();
            }
            values.add(new DateValueEntity((float) (sum / Math.min(i + 1, days)), entity.getDate()));
        }
        return values;
    }
}
