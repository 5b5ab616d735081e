/*
 * Message callback for the price list that receives task results but changes no state: each known
 * task id only tests whether the context is a PriceListActivity.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceListActivity;

class PriceListEmptyCallback implements CallBack.MessageCallBack {
    PriceListCallbackProvider owner;
    
    PriceListEmptyCallback(PriceListCallbackProvider owner) {
        this.owner = owner;
    }
    
    @Override  
    public void handler(Context context, int taskId, Bundle data) {
        // Task ids 0, 1 and 2 each have their own branch, and any other id goes to default, so
        // every id returns without side effects.
        switch (taskId) {  
        case 0:
            if(context instanceof PriceListActivity) {
                
            }
            break;  
        case 1:
            if(context instanceof PriceListActivity) {
                
            }
            break;  
        case 2:
            if(context instanceof PriceListActivity) {
                
            }
            break;  
        default:  
            break;  
        }
    }
}
