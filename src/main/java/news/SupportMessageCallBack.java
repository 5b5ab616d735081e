/*
 * Shows the result of a support request on a detail screen. Key "true" adds one to the count in
 * the support_num text view and confirms. Key "two" says the action was already done. InfoActivity
 * is matched by exact class, so a subclass gets no InfoActivity branch; ExpressDetailActivity is
 * matched by instanceof and uses ToastUtils instead of Toast.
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

/**
 * 支持消息回调类
 *
 */
class SupportMessageCallBack implements CallBack.MessageCallBack {

    final SupportCallBackFactory factory;

    SupportMessageCallBack(SupportCallBackFactory supportcallbackfactory) {
        this.factory = supportcallbackfactory;
    }

    public void handler(Context context, int what, Bundle bundle) {
        try {
            String key = bundle.getString("key");
            // Both checks run in turn rather than as else-if, so the second branch is still tested
            // after the first.
            if(context.getClass().equals(InfoActivity.class)) {
                InfoActivity activity = (InfoActivity) context;
                if (key.equals("true")) {
                    TextView supportNum = (TextView) activity.findViewById(R.id.support_num);
                    // The count is read back from the text shown, so "7" becomes "8". Text that is
                    // empty or not a number throws NumberFormatException, which is caught below
                    // and leaves the view unchanged.
                    int count = Integer.parseInt(supportNum.getText().toString());
                    supportNum.setText(String.valueOf(count + 1));
                    Toast.makeText(activity.getBaseContext(),
                            "支持成功！", Toast.LENGTH_SHORT).show();
                } else if (key.equals("two")) {
                    Toast.makeText(activity.getBaseContext(),
                            "您已经进行过对应操作，不能重复操作！",
                            Toast.LENGTH_SHORT).show();
                }
            }
            if(context instanceof ExpressDetailActivity){
                ExpressDetailActivity activity = (ExpressDetailActivity) context;
                if (key.equals("true")) {
                    TextView supportNum = (TextView) activity.findViewById(R.id.support_num);
                    int count = Integer.parseInt(supportNum.getText().toString());
                    supportNum.setText(String.valueOf(count + 1));
                   ToastUtils.showToast(context,"支持成功！");
                } else if (key.equals("two")) {
                    ToastUtils.showToast(context,"您已经进行过对应操作，不能重复操作！");
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

}
