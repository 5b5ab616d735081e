/*
 * Validates and submits the full user registration form. The activity hands in its seven EditText
 * fields and itself through setters, then registers this object on views by type id. Tapping the
 * register button trims six fields, and only when all six are non-empty does it start a
 * RegisterRequest on the task scheduler and show the activity's progress dialog. Otherwise each
 * empty field gets a red background, filled ones are reset, and a toast asks for the complete
 * form.
 */
package app.garlalin.listeners;

import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.log.RegisterRequest;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserRegisterActivity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

public class MoreUserRegisterListener extends ListenerControllerAdapter implements MenuItem.OnMenuItemClickListener ,
		View.OnClickListener, View.OnTouchListener , RadioGroup.OnCheckedChangeListener {

	/**
	 * Type ids for register; each maps to one listener interface and the view is cast to match, so
	 * MENU_TYPE needs a MenuItem and CHECKED_TYPE a RadioGroup, or the cast throws.
	 */
	public final static int CLICK_TYPE = 1;
	public final static int MENU_TYPE = 2;
	public final static int TOUCH_TYPE = 3;
	public final static int CHECKED_TYPE = 4;

	private EditText loginIdEdit;				//用户帐号
	private EditText passwordEdit;				//登录密码
	private EditText rePasswordEdit;			//重复密码
	private EditText nameEdit;						//真实姓名
	private EditText emailEdit;					//电子信箱
	private EditText mobileEdit;					//手机号码
	private EditText companyEdit;				//所在公司

	/**
	 * Must be set through setActivity before any click, since onClick uses it for the toast, the
	 * progress dialog and finish.
	 */
	private MoreUserRegisterActivity activity;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public void setActivity(MoreUserRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void register(int id, View view) {
		switch(id){

			case CLICK_TYPE:
				view.setOnClickListener(this);
				break;

			case MENU_TYPE:
				((MenuItem)view).setOnMenuItemClickListener(this);
				break;

			case TOUCH_TYPE:
				view.setOnTouchListener(this);
				break;

			case CHECKED_TYPE:
				((RadioGroup) view).setOnCheckedChangeListener(this);
				break;
		}

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){

			//注册
			case R.id.btn_register:
				// The six required fields are trimmed, so input made only of spaces counts as
				// empty; every edit setter must have been called first or getText throws on a null
				// field.
				String  loginId_str = loginIdEdit.getText().toString().trim();
				String passw_str = passwordEdit.getText().toString().trim();
				String repasw_str = rePasswordEdit.getText().toString().trim();
				String name_str = nameEdit.getText().toString().trim();
				String mail_str = emailEdit.getText().toString().trim();
				String phone_str = mobileEdit.getText().toString().trim();


				// Only emptiness is checked in this method; the two passwords are not compared and
				// the email and phone are sent as typed.
				if(!loginId_str.equals("") && !passw_str.equals("") &&
						!repasw_str.equals("") && !name_str.equals("") &&
						!mail_str.equals("") && !phone_str.equals("")){


					// All six backgrounds are reset so red marks left by an earlier failed attempt
					// are cleared.
					loginIdEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					passwordEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					rePasswordEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					nameEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					emailEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					mobileEdit.setBackgroundResource(R.drawable.user_edittext_backg);


					Parameter parameter = new Parameter();
					parameter.addParameter("funcid" , "205030");
					parameter.addParameter("login_id", loginId_str);
					parameter.addParameter("password" , passw_str);
					parameter.addParameter("repassword", repasw_str);
					parameter.addParameter("name", name_str);
					parameter.addParameter("mobile", phone_str);

					parameter.addParameter("email", mail_str);
					// The company field is optional and sent untrimmed, unlike the six required
					// ones.
					parameter.addParameter("open_company", companyEdit.getText().toString());

					// 密码不写入日志
					DebugLog.log("注册信息--", loginId_str+name_str+phone_str+mail_str);

					// The request runs through the scheduler and the dialog is shown right after
					// it starts; this method does not dismiss it.
					getTaskScheduler().start(new RegisterRequest(parameter));
					activity.getProgressDialog().show();

				} else {

					// Each field is checked on its own, so every missing entry is marked at once:
					// with name and email empty, both turn red while the other four return to the
					// normal background.
					if(loginId_str.equals("")){
						loginIdEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						loginIdEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					if(passw_str.equals("")){
						passwordEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						passwordEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					if(repasw_str.equals("")){
						rePasswordEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						rePasswordEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					if(name_str.equals("")){
						nameEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						nameEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					if(mail_str.equals("")){
						emailEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						emailEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					if(phone_str.equals("")){
						mobileEdit.setBackgroundResource(R.drawable.user_edittext_backg_red);
					}else{
						mobileEdit.setBackgroundResource(R.drawable.user_edittext_backg);
					}

					Toast.makeText(activity ,"请您输入完整的注册信息！" , Toast.LENGTH_LONG).show();

				}


				break;


			//Redirect back
			case R.id.user_register_return:

				// Closes the form without sending anything.
				activity.finish();

				break;


		}

	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Returning false here and in onTouch leaves menu and touch events unconsumed, so their
		// default handling still runs.
		return false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}



	public void setLoginIdEdit(EditText loginIdEdit) {
		this.loginIdEdit = loginIdEdit;
	}

	public void setPasswordEdit(EditText passwordEdit) {
		this.passwordEdit = passwordEdit;
	}

	public void setRePasswordEdit(EditText rePasswordEdit) {
		this.rePasswordEdit = rePasswordEdit;
	}

	public void setNameEdit(EditText nameEdit) {
		this.nameEdit = nameEdit;
	}

	public void setEmailEdit(EditText emailEdit) {
		this.emailEdit = emailEdit;
	}

	public void setMobileEdit(EditText mobileEdit) {
		this.mobileEdit = mobileEdit;
	}

	public void setCompanyEdit(EditText companyEdit) {
		this.companyEdit = companyEdit;
	}
}
