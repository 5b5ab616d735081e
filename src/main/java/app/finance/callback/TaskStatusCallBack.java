package app.finance.callback;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;

/**
 * Code 0 posts the bundle's "flag" as a message to the handler of StockActivity or
 * StockDetailsActivity, whichever the context is; the task has already cached its data. Code 1
 * shows the server's error_code and msg, code 2 the network toast.
 */
class TaskStatusCallBack implements CallBack.MessageCallBack {

    @Override
    public void handler(Context context, int code, Bundle bundle) {
        switch (code) {
            case 0:
                // Some tasks send no bundle on success; there is then no flag to post.
                if (bundle == null) {
                    break;
                }
                if (context instanceof StockActivity) {
                    ((StockActivity) context).getHandler().sendEmptyMessage(bundle.getInt("flag"));
                } else if (context instanceof StockDetailsActivity) {
                    ((StockDetailsActivity) context).getHandler().sendEmptyMessage(bundle.getInt("flag"));
                }
                break;
            case 1:
                Toast.makeText(context, "调用接口异常：错误代码（" + bundle.getString("error_code")
                        + "），异常信息（" + bundle.getString("msg") + "）", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                break;
        }
    }
}
