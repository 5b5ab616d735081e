/*
 * Handles the K-line result message on the UI side. When the context's class is exactly
 * ValmelioDapanActivity and msgWhat is 1, it takes the day-quote list that KlineTask nested as
 * element 0 of "list1" and stores it in the owner factory's chartList. It then has ChartLoader
 * draw that list into the activity's second chart view, labelled with the stock code and name from
 * the activity's intent. Any other msgWhat, including the 2 and 3 that KlineTask sends for week
 * and month data, falls to the default branch and does nothing. Exceptions are printed.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.ChartLoader;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;
import java.util.List;

class KlineCallBack implements CallBack.MessageCallBack {
    final KlineCallFactory owner;

    KlineCallBack(KlineCallFactory owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int msgWhat, Bundle bundle) {
        try {
            DebugLog.log("key", bundle.getString("key"));

            if (context.getClass().equals(ValmelioDapanActivity.class)) {
                ValmelioDapanActivity valmelioDapanActivity = null;
                try {
                    valmelioDapanActivity = (ValmelioDapanActivity) context;
                    String stock_code = valmelioDapanActivity.getIntent().getStringExtra("stock_code");
                    String stock_name = valmelioDapanActivity.getIntent().getStringExtra("stock_name");
                    // chartViews must hold at least two entries for views.get(1) below; with
                    // fewer, the exception is caught and printed.
                    List views = valmelioDapanActivity.chartViews;

                    switch (msgWhat) {
                        case 1:
                            //天线程结束回调
                            ArrayList list1 = bundle.getParcelableArrayList("list1");
                            owner.chartList = (ArrayList) list1.get(0);
                            // ChartBackgroundCallBack is passed so that the chart view is made
                            // transparent and visible.
                            ChartLoader.loadChart((View) views.get(1), owner.chartList, stock_code, stock_name, new ChartBackgroundCallBack(this));
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
