/*
 * Feedback form controller for MoreFeedbackActivity. register attaches this one object to a view
 * as a click, menu-item, touch or radio-group listener by type code, but only the click path does
 * work: the submit button hides the keyboard, checks the text and starts a feedback request for
 * the logged-in user. setActivity and setEditText must be called before a submit click, since
 * onClick uses both.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Context;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.account.UserSession;
import app.log.FeedbackSubmitRequest;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

/**
 * 反馈事件监听器
 */
public class FeedbackListener extends ListenerControllerAdapter implements MenuItem.OnMenuItemClickListener, View.OnClickListener, View.OnTouchListener, RadioGroup.OnCheckedChangeListener {
	/** 此标识用于注册单击事件 */
	public static final int CLICK_TYPE = 1;
	/** 此标识用于注册菜单单项事件 */
	public static final int MENU_TYPE = 2;
	/** 此标识用于注册触摸事件 */
	public static final int TOUCH_TYPE = 3;
	/** 此标识用于注册单选按钮组事件 */
	public static final int RADIO_TYPE = 4;
	private EditText editText;
	private MoreFeedbackActivity activity;

	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();

	public FeedbackListener() {
	}

	public void setEditText(EditText editText) {
		this.editText = editText;
	}

	public void setActivity(MoreFeedbackActivity activity) {
		this.activity = activity;
	}

	/**
	 * Any type other than the four constants registers nothing; for MENU_TYPE the passed object
	 * must also implement MenuItem, and for RADIO_TYPE be a RadioGroup, or the cast throws
	 * ClassCastException.
	 */
	public void register(int type, View view) {
		switch (type) {
			case CLICK_TYPE:
				view.setOnClickListener(this);
				break;
			case MENU_TYPE:
				((MenuItem)view).setOnMenuItemClickListener(this);
				break;
			case TOUCH_TYPE:
				view.setOnTouchListener(this);
				break;
			case RADIO_TYPE:
				((RadioGroup)view).setOnCheckedChangeListener(this);
			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_submit_advice:
				InputMethodManager manager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(editText.getWindowToken(),0);
				// Trimmed, so input of only spaces counts as empty and shows the warning toast
				// instead of submitting.
				String content = editText.getText().toString().trim();
				if(content.equals("")){
					Toast.makeText(this.getContext(), "反馈内容不能为空！", Toast.LENGTH_SHORT).show();
				}else{
					UserEntity user = UserSession.getInstance().getUser();
					// Submitting needs a session user with a non-null id; otherwise a
					// not-logged-in toast is shown and the typed text stays in the field.
					if(user != null && user.getUserid()!=null){
						Parameter parameter = new Parameter();
						parameter.addParameter("funcid", "205028");//意见反馈
						parameter.addParameter("user_id", user.getUserid());
						parameter.addParameter("suggestion", content);
						// The request is only started here through the adapter's scheduler; the
						// field is cleared right away, not when the request finishes.
						this.getTaskScheduler().start(new FeedbackSubmitRequest(parameter));

						//提交后将内容先缓存到Tag中再置空
						editText.setTag(editText.getText().toString());
						editText.setText("");
						editText.setHint("正在发表...");
					}else{
						Toast.makeText(getContext(), "您还未登录，不能评论，请在更多中登录！", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}
	}
	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		return false;
	}
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
		}
	}
}
