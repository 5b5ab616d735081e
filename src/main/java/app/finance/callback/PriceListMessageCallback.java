/*
 * Routes price-list task results to the right screen. A finished task 0 wakes the handler of
 * either the price list or the business list, and task 2 shows a long network-retry toast.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.PriceListActivity;

class PriceListMessageCallback implements CallBack.MessageCallBack {
    CallBackProvider owner;
    
    PriceListMessageCallback(CallBackProvider owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int taskId, Bundle data) {
        switch (taskId) {
        case 0:
            // Bundle.getInt returns 0 when "flag" is missing, and 0 matches neither branch, so
            // only flags 1 and 2 send message 0.
            int listFlag = data.getInt("flag");
            if(listFlag == 1){
                PriceListActivity.getInstance().getHandler().sendEmptyMessage(0);
            }else if(listFlag == 2){
                PriceBusinessListActivity.getInstance().getHandler().sendEmptyMessage(0);
            }
            break;
            case 2:
                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
        default:
            break;
        }
        
    }

}
