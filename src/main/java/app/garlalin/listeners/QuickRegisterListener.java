/*
 * Registers a user by phone number in one step: the register button checks the values held by
 * QuickRegisterActivity, shows its progress dialog and starts a QuickRegisterTask built from those
 * values.
 */
package app.garlalin.listeners;

import android.view.View;
import android.widget.Toast;

import app.subscribe.QuickRegisterTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;

/**
 * 快速注册X 短信注册监听器类
 */
public class QuickRegisterListener extends ListenerControllerAdapter
		implements View.OnClickListener {

	@Override
	public void register(int id, View view) {
		switch (id) {
			case 7974913:
				view.setOnClickListener(this);
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				((QuickRegisterActivity) getContext()).finish();
				break;
			case R.id.btn_register:

				QuickRegisterActivity activity = (QuickRegisterActivity) getContext();

				String phone = activity.getPhoneText();
				String input = activity.getPhoneEdit().getText().toString().trim();

				// The value from getPhoneText must be 6 to 16 characters long; after both checks
				// pass it is sent as both password and repassword.
				if (phone.length() < 6 || phone.length() > 16) {
					Toast.makeText(getContext(), "您输入的密码不合法，请重新输入", Toast.LENGTH_LONG).show();
					return;
				}

				// The trimmed text of the phone edit must equal getPasswordText; if it differs, a
				// toast asks the user to request it again and nothing is sent.
				if (!input.equals(activity.getPasswordText())) {
					Toast.makeText(getContext(), "您已经修改了手机号，请重新获取密码", Toast.LENGTH_LONG).show();
					return;
				}

				((QuickRegisterActivity) getContext()).getProgressDialog().setMessage("正在为您注册...");
				((QuickRegisterActivity) getContext()).getProgressDialog().show();

				//进行请求任务
				Parameter parameter = new Parameter();
				// The same trimmed input fills login_id, mobile and name, so the number serves as
				// account and display name.
				parameter.addParameter("login_id", input);//注册号码作为登录号码
				parameter.addParameter("mobile", input);//注册号码
				parameter.addParameter("password", phone);//密码
				parameter.addParameter("repassword", phone);//重复密码
				parameter.addParameter("name", input);//用户名也是一样的

				QuickRegisterTask task = new QuickRegisterTask(parameter);
				getTaskScheduler().start(task);

				break;

		}
	}
}
