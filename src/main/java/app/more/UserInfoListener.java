/*
 * Handles events on the user-info screen. register attaches this one object as the listener for
 * the chosen type, and onClick then drives three flows by view id: toggling the email field
 * between read-only and editing and sending an EmailUpdateTask on leaving edit mode, showing or
 * hiding the password panel, and validating the three password fields before starting a
 * ChangePasswordTask. Every branch goes through the activity, so setActivity must be called before
 * any click arrives.
 */
package app.more;

import android.graphics.Color;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.subscribe.EmailUpdateTask;

import app.log.ChangePasswordTask;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserInfoActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.EmailValidator;

/**
 * 用户信息界面监听器
 *
 */
public class UserInfoListener extends ListenerControllerAdapter implements MenuItem.OnMenuItemClickListener, View.OnClickListener, View.OnTouchListener {


    /**
     * 点击类型事件
     */
    public final static int TYPE_CLICK = 1;

    /**
     * MENU子项菜单 点击类型
     */
    public final static int TYPE_MENU_ITEM = 2;

    /**
     * 触敏事件
     */
    public final static int TYPE_TOUCH = 3;

    /**
     * Codes 4 to 6 have no case in register, so such views get no listener.
     */
    public final static int TYPE_RESERVED_4 = 4;

    public final static int TYPE_RESERVED_5 = 5;

    public final static int TYPE_RESERVED_6 = 6;

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();
    private MoreUserInfoActivity activity;


    /**
     * Must be set before clicks are delivered, because every onClick branch dereferences it.
     */
    public void setActivity(MoreUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 注册事件
     *
     * @param type
     * @param view
     */
    @Override
    public void register(int type, View view) {
        switch (type) {
            case TYPE_CLICK:
                view.setOnClickListener(this);
                break;

            case TYPE_MENU_ITEM:
                ((MenuItem) view).setOnMenuItemClickListener(this);
                break;

            case TYPE_TOUCH:
                view.setOnTouchListener(this);
                break;
            default:
                break;
        }

    }

    /**
     * 单击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        // Session user is read at each click; its userid goes into both the email and the password
        // requests.
        UserEntity user = UserSession.getInstance().getUser();
        switch (view.getId()) {

            case R.id.user_info_return:
                activity.finish();
                break;

            //点击编辑用户信息按钮

            case R.id.btn_edit_profile:

                // The button's own text holds the mode: "编辑" (edit) means read-only, so pressing
                // enables the email field and relabels to "完成" (done); pressing again restores
                // read-only and submits.
                String mActionName = activity.getEditButton().getText().toString();
                if ("编辑".equals(mActionName)) {
                    activity.getEditButton().setText("完成");
                    activity.getEmailEdit().setEnabled(true);
                    activity.getEmailEdit().setClickable(true);
                    activity.getEmailEdit().setFocusableInTouchMode(true);
                } else {
                    activity.getEditButton().setText("编辑");
                    activity.getEmailEdit().setEnabled(false);
                    // On Android, setFocusable(false) also clears focusable-in-touch-mode, undoing
                    // the setting made when entering edit mode.
                    activity.getEmailEdit().setFocusable(false);
                    //获取邮箱
                    String email = activity.getEmailEdit().getText().toString();
                    //发送邮箱
                    if (EmailValidator.isValid(email, 50)) {
                        Parameter para = new Parameter();
                        para.addParameter("user_id", user.getUserid());
                        para.addParameter("email", email);
                        activity.startTask(new EmailUpdateTask(para));
                    } else {
                        Toast.makeText(getContext(), "您输入的邮箱地址格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.lab_info_pass: {
                View passlayout = activity.getPasswordLayout();
                // Opening the panel turns the label black; closing it greys the label and empties
                // all three password fields, so no typed password survives a hide.
                if (passlayout.getVisibility() == View.GONE) {
                    passlayout.setVisibility(View.VISIBLE);
                    activity.getPasswordLabel().setTextColor(Color.BLACK);
                } else {
                    activity.getPasswordLabel().setTextColor(Color.GRAY);
                    passlayout.setVisibility(View.GONE);
                    activity.getOldPasswordEdit().setText("");
                    activity.getNewPasswordEdit().setText("");
                    activity.getConfirmPasswordEdit().setText("");
                }
                break;
            }
            case R.id.but_modfiypwd: {
                EditText oldpwd = activity.getOldPasswordEdit();
                EditText newpwd = activity.getNewPasswordEdit();
                EditText confirmpwd = activity.getConfirmPasswordEdit();
                // All three inputs are trimmed, so text of spaces alone counts as empty.
                String oldpwdstr = oldpwd.getText().toString().trim();
                String newpwdstr = newpwd.getText().toString().trim();
                String confirmpwdstr = confirmpwd.getText().toString().trim();

                // Any empty field shows an "incomplete" toast and returns before a request is
                // built.
                if (oldpwdstr.equals("") || newpwdstr.equals("") || confirmpwdstr.equals("")) {
                    Toast.makeText(getContext(), "提示: 修改信息不完整！", Toast.LENGTH_SHORT)
                            .show();

                    return;
                }
                // Only new and confirmation are compared: "b2"/"b2" starts the task with the old,
                // new and repeated password plus the user id, while "b2"/"b3" shows a mismatch
                // toast; the fields are not cleared after sending.
                if (newpwdstr.equals(confirmpwdstr)) {
                    Parameter parameter = new Parameter();

                    parameter.addParameter("funcid",
                            "205036");

                    parameter.addParameter("old_password", oldpwdstr);

                    parameter.addParameter("user_id", user.getUserid());
                    parameter.addParameter("password", newpwdstr);
                    parameter.addParameter("repassword", confirmpwdstr);

                    getTaskScheduler().start(new ChangePasswordTask(parameter));
                } else {
                    Toast.makeText(getContext(), "提示：新密码与确认密码输入不一致！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }

    /**
     * 当Menu子项点击时触发
     *
     * @param item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {


        // Returning false leaves menu events unconsumed.
        return false;
    }

    /**
     * 触敏事件
     *
     * @param view
     * @param motionEvent
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false lets touches pass through, so the click listener still receives them.
        return false;
    }

}
