/*
 * Handles the result of the recommend-friend check on the UI side. It first dismisses the
 * activity's progress dialog. For status 0 it reads the state value: "0" clears the phone field
 * and shows a centred toast, while any other value builds an invitation text and starts a
 * RecommendTask with the progress dialog shown again. Statuses 1 and 2 show error toasts, and any
 * exception in the handler is only printed.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.RecommendFriendActivity;

import java.util.Map;

class RecommendFriendCallBack implements CallBack.MessageCallBack {
    final RecommendFriendCallBackFactory factory;
	
	RecommendFriendCallBack(RecommendFriendCallBackFactory callBackFactory) {
		this.factory = callBackFactory;
		}
	
	@Override
	public void handler(Context context, int status,
			Bundle bundle) {
		
		try {

			if (context instanceof RecommendFriendActivity) {
				((RecommendFriendActivity) context)
						.getProgressDialog().dismiss();
			}
			switch (status) {
			case 0:
			// Only the exact string "0" counts as already registered; a null or any other state
			// leads to sending the recommendation.
			if("0".equals(bundle.getString("state"))){
				
				if (context instanceof RecommendFriendActivity) {
					
					((RecommendFriendActivity) context).getPhoneEdit().setText("");
					
					Toast toast = Toast.makeText(context, "该好友已注册，推荐其他好友吧~",
							Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					
				}
			}else{
				if (context instanceof RecommendFriendActivity) {
					
					// Reads login_id from the cached loginList entry, which must be a Map<String,
					// String>; otherwise the cast or get throws and the catch below only prints
					// it.
					String phoneNum = ((Map<String, String>) DataCache
							.getInstance().getCache().getCacheItem("loginList"))
							.get("login_id");
					
					String phone = ((RecommendFriendActivity) context)
							.getPhoneEdit().getText().toString();
					
					// The recommend_friend string resource must contain the literal text
					// phone_num, which is replaced with the user's login id.
					String content = context.getString(R.string.recommend_friend).replace("phone_num", phoneNum);
					
					Parameter parameter = new Parameter();
					parameter.addParameter("mobile", phone);
					parameter.addParameter("content", content);
					parameter.addParameter("from",
													RecommendFriendCallBackFactory.class
															.getSimpleName());

					((RecommendFriendActivity) context)
							.startTask(new RecommendTask(parameter));
					
					((RecommendFriendActivity) context)
							.getProgressDialog().show();
				}
			}
				break;
			case 1:
				Toast.makeText(
						context,
						"调用接口异常：错误代码（" + bundle.get("error_code")
								+ "），异常信息（" + bundle.get("msg") + "）",
						Toast.LENGTH_LONG).show();
				break;
			case 2:
				Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG)
						.show();
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
