/*
 * Listener controller for the login screen. register attaches this object to views by numeric
 * kind, and onClick dispatches on view id to finish the activity, open registration or password
 * reset, start a login, or send a one-key registration SMS. A login either runs through
 * UserSession with the shared handler, whose LoginResultHandler reacts to result codes, or, when a
 * session user exists whose id differs from the typed name, through a LoginTask on the inherited
 * scheduler.
 */
package app.garlalin.listeners;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.account.ThreadPoolManager;
import app.account.UserSession;
import app.log.LoginTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;
import com.jalvirex.garlalin.activitys.ResetPasswordActivity;
import com.jalvirex.garlalin.activitys.SendCallbackProvider;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

/**
 * 用户登录事件监听控制器
 * 
 */
public class UserLoginListener extends ListenerControllerAdapter implements MenuItem.OnMenuItemClickListener,
		View.OnClickListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Kinds accepted by register; each one selects which listener interface this object is
	 * attached as.
	 */
	public static final int LISTENER_CLICK = 1;
	public static final int LISTENER_MENU_ITEM = 2;
	public static final int LISTENER_TOUCH = 3;
	public static final int LISTENER_CHECKED = 4;
	private EditText editText;
	/**
	 * Must be set through setActivity before a click, because onClick and the timeout thread both
	 * read it.
	 */
	public MoreUserLoginActivity activity;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	/**
	 * Shared pool that LoginResultHandler uses to run the post-login sort task.
	 */
	ThreadPoolManager taskScheduler = ThreadPoolManager.getInstance();
	/**
	 * Holds the activity's dialog only after a not-logged-in login click, so LoginResultHandler
	 * can dismiss it.
	 */
	ProgressDialog progressDialog=null;
	
	/**
	 * 回调解耦处理
	 */
	Handler handler = new LoginResultHandler(this);

	public void setActivity(MoreUserLoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * 事件监听注册
	 */
	@Override
	public void register(int id, View view) {
		// MENU_ITEM casts the passed object to MenuItem and CHECKED casts it to RadioGroup, so the
		// id must match the object's real type; unknown ids are ignored.
		switch (id) {
		case LISTENER_CLICK:
			view.setOnClickListener(this);
			break;
		case LISTENER_MENU_ITEM:
			MenuItem item = (MenuItem) view;
			item.setOnMenuItemClickListener(this);
			break;
		case LISTENER_TOUCH:
			view.setOnTouchListener(this);
			break;
		case LISTENER_CHECKED:
			((RadioGroup) view).setOnCheckedChangeListener(this);
			break;
		default:
			break;
		}		
	}

	/**
	 * 点击事件处理
	 */
	@Override 
	public void onClick(View v) {
		UserEntity user = UserSession.getInstance().getUser();
		switch (v.getId()) {
		case R.id.user_return:
			activity.finish();
			break;
		case R.id.btn_register:
			getContext().startActivity(new Intent(getContext(), QuickRegisterActivity.class));
			break;
		case R.id.login_button: // 登录
			DebugLog.log("----", "UserLogin.....");			
			// Both fields are trimmed, so input that is only whitespace counts as empty.
			String userName=activity.getUserNameEdit().getText().toString().trim();
			String passWord=activity.getPasswordEdit().getText().toString().trim();
			//判断用户是否已经登录
			if(user!=null&&user.getUserid()!=null){
				String str="";
				if(Utilities.isEmptyAsString(userName)){
					
				}else{
					str=userName;
				}
				// Example: session id "u1" and typed "u1" gives the repeat-login toast, while
				// typed "u2" starts a new login.
				if(user.getUserid().equals(str)){
					Toast.makeText(activity, "用户已登陆,不能重复登录！", Toast.LENGTH_SHORT).show();
				}else{
					// This path runs LoginTask instead of the handler-based session login and
					// leaves the progressDialog field unchanged.
					Parameter parameter = new Parameter();
					
					parameter.addParameter("funcid", "205005");	
					parameter.addParameter("login_id", userName);			
					parameter.addParameter("password", passWord);	
					getTaskScheduler().start(new LoginTask(parameter));
					
					MoreUserLoginActivity.getProgressDialog().show();
				}
			}else{
				if(Utilities.isNotEmptyAsString(userName)&&Utilities.isNotEmptyAsString(passWord)){	
					Parameter parameter = new Parameter();
					parameter.addParameter("funcid", "205005");	
					parameter.addParameter("login_id", userName);			
					parameter.addParameter("password", passWord);							
					UserSession.getInstance().loginWithParameters(parameter, handler);				
					// Stored in the field for LoginResultHandler, and shown only if it is not
					// already showing.
					progressDialog = MoreUserLoginActivity.getProgressDialog();
					if(progressDialog!=null){
						if(!progressDialog.isShowing()){
							progressDialog.show();
						}
					}
				}else{
					// The username message takes priority, so when both fields are empty only that
					// toast appears.
					if (userName.equals("")) {
						Toast.makeText(activity, "用户名不能为空！", Toast.LENGTH_SHORT).show();
					} else if(passWord.equals("")) {
						Toast.makeText(activity, "密码不能为空！", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Started after every login click, including validation failures and the
			// already-logged-in case, so the static dialog closes after ten seconds whatever the
			// outcome.
			LoginTimeoutThread loginTimeoutThread = new LoginTimeoutThread(this);
			loginTimeoutThread.start();
			break;
		case R.id.btn_forget_pwd:
			getContext().startActivity(new Intent(getContext(), ResetPasswordActivity.class));
			break;
			
		case R.id.btn_onkeylogin:
			
			// This local dialog shadows the field and is handed to both SMS callbacks, which
			// dismiss it.
			final ProgressDialog progressDialog = new ProgressDialog(getContext());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setTitle("一键注册");
			progressDialog.setMessage("正在发送短信。。。");
			progressDialog.setCancelable(true);

            //---when the SMS has been sent---
			PendingIntent sentPI = PendingIntent.getBroadcast(getContext(), 0,
					new Intent("sms_sent"), 0);

			//---when the SMS has been delivered---
			PendingIntent deliveredPI = PendingIntent.getBroadcast(getContext(), 0,
					new Intent("sms_delivered"), 0);
			((SendCallbackProvider)getContext()).registerCallbacks(new SmsSentCallback(this, progressDialog), new SmsDeliveryCallback(this, progressDialog));
			// The context must implement SendCallbackProvider so the callbacks are registered
			// before sending; the body is "register," plus the cached IMEI, and the PendingIntents
			// broadcast sms_sent and sms_delivered.
			SmsManager.getDefault().sendTextMessage("106900000000", null, "register," + DataCache.getInstance().getCache().getStringCacheItem("IMEI"), sentPI, deliveredPI);
			
			progressDialog.show();
			break;
		
		default:
			break;
		}
	}

	/**
	 * 选中状态变化监听
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Every checked id falls through to the empty default.
		switch (checkedId) {

		default:
			break;
		}		
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returning false leaves menu item clicks to the default handling.
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false does not consume the touch, so the view's normal handling continues.
		return false;
	}
}
