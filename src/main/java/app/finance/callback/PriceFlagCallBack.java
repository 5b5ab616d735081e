/*
 * Routes price-screen results using code for the outcome and the bundle's "flag" to pick the
 * screen. Flags 1 to 4 map to the HuShen, Exponent, More and Optional screens, each reached
 * through its static getInstance(). Code 0 runs each screen's update path, and flags 5 and 6 send
 * a second handler message to HuShen or Optional. Codes 1 and 2 apply error states only when the
 * receiving context is a PriceActivity. Code 1 also hides HuShen's scroll view and shows its
 * loading-error layout, while code 2 only ends HuShen's refresh.
 */
package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;

class PriceFlagCallBack implements CallBack.MessageCallBack {

    final PriceFlagProvider provider;

    PriceFlagCallBack(PriceFlagProvider provider) {
        this.provider = provider;
    }

    @Override
    public void handler(Context context, int code, Bundle bundle) {

        // A missing "flag" reads as 0, which matches no inner case under any code.
        int flag = bundle.getInt("flag");
        switch (code) {
            case 0:
                switch (flag) {
                    case 1:
                        // Flags 1 and 5 both go to PriceHuShenActivity's handler, as messages 0
                        // and 1 respectively.
                        PriceHuShenActivity.getInstance().getHandler().sendEmptyMessage(0);
                        break;
                    case 2:
                        PriceExponentActivity.getInstance().onDataLoaded();
                        break;
                    case 3:
                        PriceMoreActivity.getInstance().updateView();
                        break;
                    case 4:
                        // Only this branch checks its activity for null; if it is null, both the
                        // scheduled refresh and the message are skipped.
                        if (PriceOptionalActivity.getInstance() != null) {
                            // The follow-up refresh is scheduled with 3000L before the immediate
                            // update message is considered.
                            PriceOptionalActivity.getInstance().scheduleRefresh(3000L);
                            // The immediate message 1 is sent only while PriceActivity's edit
                            // popup is not showing; the scheduled refresh still happens either
                            // way.
                            if (!PriceActivity.getInstance().editPopup.isShowing()) {
                                PriceOptionalActivity.getInstance().getHandler().sendEmptyMessage(1);
                            }
                        }
                        break;
                    case 5:
                        PriceHuShenActivity.getInstance().getHandler().sendEmptyMessage(1);
                        break;
                    case 6:
                        PriceOptionalActivity.getInstance().getHandler().sendEmptyMessage(0);
                        break;
                }
                break;
            case 1:
                // The error states are applied only when the result came through a PriceActivity
                // context; any other context ignores codes 1 and 2.
                if (context instanceof PriceActivity) {
                    switch (flag) {
                        case 1:
                            // For HuShen, the loading layout is hidden, the error layout is shown,
                            // the scroll view is hidden, and its refresh is then ended.
                            PriceHuShenActivity.getInstance().loadingLayout.setVisibility(View.GONE);
                            PriceHuShenActivity.getInstance().loadingErrorLayout.setVisibility(View.VISIBLE);
                            PriceHuShenActivity.getInstance().scrollView.setVisibility(View.GONE);
                            PriceHuShenActivity.getInstance().scrollView.onErrorComplete();
                            break;
                        case 2:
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
                }
                break;
            case 2:
                if (context instanceof PriceActivity) {
                    switch (flag) {
                        case 1:
                            // Unlike code 1, code 2 leaves HuShen's layouts as they are and only
                            // ends the refresh.
                            PriceHuShenActivity.getInstance().scrollView.onErrorComplete();
                            break;
                        case 2:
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
                }

                break;
        }
    }
}
