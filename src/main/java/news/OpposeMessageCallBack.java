/*
 * Shows the result of an oppose request on a detail screen. Key "true" adds one to the count in
 * the oppose_num text view and confirms. Key "two" says the action was already done. InfoActivity
 * is matched by exact class, so a subclass gets no InfoActivity branch, while
 * ExpressDetailActivity is matched by instanceof.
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
 * 反对消息回调类
 *
 */
class OpposeMessageCallBack implements CallBack.MessageCallBack {

	final OpposeCallBackFactory factory;

	OpposeMessageCallBack(OpposeCallBackFactory opposecallbackfactory) {
		this.factory = opposecallbackfactory;
	}

	public void handler(Context context, int what, Bundle bundle) {
		try {
			String key = bundle.getString("key");
			if(context.getClass().equals(InfoActivity.class)){
				InfoActivity activity = (InfoActivity) context;
				if (key.equals("true")) {
					TextView opposeNum = (TextView) activity.findViewById(R.id.oppose_num);
					// The count is read back from the text shown, so "12" becomes "13".
					// Non-numeric text throws NumberFormatException, which is caught and printed,
					// leaving the view unchanged.
					int count = Integer.parseInt(opposeNum.getText().toString());
					opposeNum.setText(String.valueOf(count + 1));
					Toast.makeText(activity.getBaseContext(),
							"反对成功!", Toast.LENGTH_SHORT).show();
				} else if (key.equals("two")) {
					Toast.makeText(activity.getBaseContext(),
							"您已经进行过对应操作，不能重复操作!", Toast.LENGTH_SHORT).show();
				}
			}
			if(context instanceof ExpressDetailActivity){
				ExpressDetailActivity activity = (ExpressDetailActivity) context;
				if (key.equals("true")) {
					TextView opposeNum = (TextView) activity.findViewById(R.id.oppose_num);
					int count = Integer.parseInt(opposeNum.getText().toString());
					opposeNum.setText(String.valueOf(count + 1));
					ToastUtils.showToast(context, "反对成功!");
				} else if (key.equals("two")) {
					ToastUtils.showToast(context, "您已经进行过对应操作，不能重复操作!");
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

}
