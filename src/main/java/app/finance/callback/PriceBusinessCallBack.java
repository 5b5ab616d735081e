/*
 * Dispatches price-list results by two numbers: code gives the outcome and the bundle's "flag"
 * picks the price screen. Every branch reaches its screen through that activity's static
 * getInstance(), never through the context argument. Code 0 signals PriceBusinessActivity's
 * handler. Codes 1 and 2 put the target screen into an error state, either by swapping layout
 * visibility or by ending a pull-to-refresh with onErrorComplete.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceBusinessActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;

class PriceBusinessCallBack implements CallBack.MessageCallBack {

    final PriceBusinessProvider provider;

    PriceBusinessCallBack(PriceBusinessProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        // The flag is read before the switch. A missing key gives 0, which matches no inner case,
        // so nothing happens.
        int flag = bundle.getInt("flag");
        switch (code) {
            case 0:
                switch (flag) {
                    case 1:
                        // Flag 1 sends message 0 and flag 2 sends message 1 to the same handler.
                        PriceBusinessActivity.getInstance().getHandler().sendEmptyMessage(0);
                        break;
                    case 2:
                        PriceBusinessActivity.getInstance().getHandler().sendEmptyMessage(1);
                        break;
                }
                break;
            case 1:
                switch (flag) {
                    case 1:
                        // Hides the loading layout and shows the error layout on
                        // PriceBusinessActivity.
                        PriceBusinessActivity.getInstance().loadingLayout.setVisibility(View.GONE);
                        PriceBusinessActivity.getInstance().errorLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        PriceMoreActivity.getInstance().scrollView.onErrorComplete();
                        break;
                    case 4:
                        PriceOptionalActivity.getInstance().listView.onErrorComplete();
                        break;
                }
                break;
            // Under code 2, flag 1 targets PriceHuShenActivity and flag 2 targets
            // PriceExponentActivity; flags 3 and 4 do the same as under code 1.
            case 2:
                switch (flag) {
                    case 1:
                        PriceHuShenActivity.getInstance().scrollView.onErrorComplete();
                        break;
                    case 2:
                        // Hides loading and content and shows only the error layout.
                        PriceExponentActivity.getInstance().loadingLayout.setVisibility(View.GONE);
                        PriceExponentActivity.getInstance().errorLayout.setVisibility(View.VISIBLE);
                        PriceExponentActivity.getInstance().contentLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        PriceMoreActivity.getInstance().scrollView.onErrorComplete();
                        break;
                    case 4:
                        PriceOptionalActivity.getInstance().listView.onErrorComplete();
                        break;
                }
                break;
        }
    }
}
