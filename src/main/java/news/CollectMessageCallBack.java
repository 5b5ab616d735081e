/*
 * Applies the result of a collect request to the screen that sent it, using the Bundle from
 * CollectTask whose "key" is "true" or "two". For "true" the collect_num label is read as an
 * integer, raised by one and followed by a success toast. For "two" only the already-collected
 * toast is shown. InfoActivity and ExpressDetailActivity get the same handling, the latter showing
 * its toasts through ToastUtils. Any other key changes nothing.
 */
package news;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.tools.ToastUtils;

class CollectMessageCallBack implements CallBack.MessageCallBack {
    final CollectCallBackFactory factory;

    CollectMessageCallBack(CollectCallBackFactory factory) {
        this.factory = factory;
    }

    @Override
    public void handler(Context context, int msgWhat, Bundle value) {
        try {
            String key = value.getString("key");
            // This is an exact class match, so a subclass of InfoActivity is skipped here, while
            // the instanceof test below also accepts subclasses of ExpressDetailActivity.
            if (context.getClass().equals(InfoActivity.class)) {
                InfoActivity activity = (InfoActivity) context;
                if (key.equals("true")) {
                    TextView collect_num = (TextView) activity.findViewById(R.id.collect_num);
                    String sellect_num = collect_num.getText().toString();
                    // For example, a label of "12" becomes "13". If the label does not parse as an
                    // integer, the NumberFormatException is caught below and no toast appears.
                    collect_num.setText(String.valueOf(Integer.parseInt(sellect_num) + 1));
                    Toast.makeText(activity.getBaseContext(), "收藏成功！", Toast.LENGTH_SHORT).show();
                } else if (key.equals("two")) {
                    Toast.makeText(activity.getBaseContext(), "您已收藏，不能重复收藏！", Toast.LENGTH_SHORT).show();
                }
            }
            if (context instanceof ExpressDetailActivity) {
                ExpressDetailActivity expressDetailActivity = (ExpressDetailActivity) context;

                if (key.equals("true")) {
                    TextView collect_num = (TextView) expressDetailActivity.findViewById(R.id.collect_num);
                    String sellect_num = collect_num.getText().toString();
                    collect_num.setText(String.valueOf(Integer.parseInt(sellect_num) + 1));
                    ToastUtils.showToast(expressDetailActivity, "收藏成功！");
                } else if (key.equals("two")) {
                    ToastUtils.showToast(expressDetailActivity, "您已收藏，不能重复收藏！");
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
