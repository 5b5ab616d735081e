/*
 * Applies a successful settings save to the session user and shows the result in a dialog. On
 * success, the request Parameter comes back under "param" and at most one setting is copied:
 * head_notice if present, otherwise sent_sms_state.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import app.account.UserSession;

class SettingSaveResultCallBack implements CallBack.MessageCallBack {

	final SettingSaveTask task;
	
	SettingSaveResultCallBack(SettingSaveTask task) {
		this.task = task;
	}
	
	@Override
	public void handler(Context context, int result, Bundle data) {
		DialogFrame dialog = new DialogFrame(context);
		//保存成功
		if (result == 0) {
			Parameter p = (Parameter) data.getSerializable("param");
			UserEntity user = UserSession.getInstance().getUser();
			//更新推送设置
			if (p.isExistKey("head_notice"))
				user.setHead_notice(
					Integer.parseInt(p.getString("head_notice")));
			//更新短信设置
			else if (p.isExistKey("sent_sms_state"))
				user.setSent_sms_state(Integer.parseInt(
					p.getString("sent_sms_state")));
			dialog.prompt("设置已成功保存!");
		}
		//保存失败
		else {
			// On failure, the prompt text is whatever the bundle holds under "msg".
			dialog.prompt(data.getString("msg"));
		}
	}

}
