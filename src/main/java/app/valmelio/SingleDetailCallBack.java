package app.valmelio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;

/**
 * Opens the single-stock detail screen, passing the bundle's "data" entry on as the "tradeEntity"
 * extra. The what argument is ignored.
 */
class SingleDetailCallBack implements CallBack.MessageCallBack {
    final ValmelioCallBackFactory parent;

    SingleDetailCallBack(ValmelioCallBackFactory parent) {
        this.parent = parent;
    }

    @Override
    public void handler(Context context, int what, Bundle bundle) {
        Intent intent = new Intent(context, ValmelioSingleActivity.class);
        intent.putExtra("tradeEntity", bundle.getSerializable("data"));
        context.startActivity(intent);
    }
}
