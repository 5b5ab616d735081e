/*
 * Handles UI events from the "more" panel. register attaches this one object as the listener
 * chosen by a type code, and onClick dispatches by view id to open activities, start an update
 * check, or log out. The check-change handlers start setting-save tasks when a logged-in user's
 * stored value differs from the new choice. Most actions count the user as logged in only when
 * UserSession's current user has a non-null userid. State is shared through the DataCache member
 * cache, the session singleton and moreFragment, which setMoreFragment must supply before any
 * click arrives.
 */
package app.more;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.history.OptionalStockDao;

import app.subscribe.UpdateCheckTask;

import news.NewsSortTask;

import app.log.SettingSaveTask;

import app.articledb.SystemPropertyDao;
import app.articledb.UserInfoDao;

import app.account.UserSession;

import app.ids.LatestNewsManager;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.FeedBackTabActivity;
import com.jalvirex.garlalin.activitys.JianJieActivity;
import com.jalvirex.garlalin.activitys.MoreUserInfoActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.MsgNoticeActivity;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;
import com.jalvirex.garlalin.activitys.ProductIntroduceActivity;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;
import com.jalvirex.garlalin.activitys.UserGuideActivity;
import com.jalvirex.garlalin.fragments.MoreFragment;
import com.jalvirex.garlalin.sn.baidu.push.MyPushMessageReceiver;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CacheKeys;
import com.jalvirex.garlalin.v3.activitys.MyCodeExchange;
import com.jalvirex.garlalin.v3.activitys.MyMessageActivity;
import com.jalvirex.garlalin.v3.activitys.MySharePointActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 面板中所有  控件监听器控制器
 *
 */
public class MoreListenerController extends ListenerControllerAdapter
        implements MenuItem.OnMenuItemClickListener, View.OnClickListener, View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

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
     * 单选框间切换事件
     */
    public final static int TYPE_RADIO_GROUP = 4;

    /**
     * Not handled by register: a view registered with 5 falls to the default branch and gets no
     * listener.
     */
    public final static int TYPE_RESERVED_5 = 5;

    /**
     * Like 5, this code is ignored by register.
     */
    public final static int TYPE_RESERVED_6 = 6;

    /**
     * 复选框勾选事件
     */
    public final static int TYPE_CHECKBOX = 7;

    DataCache dataCache = DataCache.getInstance();
    /**
     * Cache shared through the DataCache singleton; the logout path removes or resets several of
     * its entries by string key.
     */
    MemberCache memberCache = dataCache.getCache();
    /**
     * Taken from the singleton once in the constructor; each check below still asks it for its
     * current user at click time.
     */
    UserSession userManager = null;
    /**
     * Used by nearly every onClick branch and by the dismiss thread, so it must be non-null before
     * events arrive.
     */
    public MoreFragment moreFragment;
    private ProgressDialog progressDialog;
    public void setMoreFragment(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }

    public MoreListenerController() {
        userManager = UserSession.getInstance();
    }

    /**
     * 注册事件
     *
     * @param type
     * @param view
     */
    @Override
    public void register(int type, View view) {
        // One listener object serves all types; the type code only picks which setter is called,
        // and an unknown code leaves the view without a listener.
        switch (type) {
            case TYPE_CLICK:
                view.setOnClickListener(this);
                break;

            // The passed object must also implement MenuItem, otherwise this cast throws
            // ClassCastException at run time.
            case TYPE_MENU_ITEM:
                ((MenuItem) view).setOnMenuItemClickListener(this);
                break;

            case TYPE_TOUCH:
                view.setOnTouchListener(this);
                break;

            // RadioGroup's listener selects the onCheckedChanged(RadioGroup, int) overload below.
            case TYPE_RADIO_GROUP:
                ((RadioGroup) view).setOnCheckedChangeListener(this);
                break;

            // CheckBox is a CompoundButton, so its events reach onCheckedChanged(CompoundButton,
            // boolean).
            case TYPE_CHECKBOX:
                ((CheckBox) view).setOnCheckedChangeListener(this);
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

        DialogFrame dialog = new DialogFrame(getContext());
        // Branches are keyed by resource id; a click on any view whose id is not listed does
        // nothing.
        switch (view.getId()) {

            //返回
            case R.id.ib_back:
                // Closes the host activity returned by the adapter's getContext.
                getContext().finish();
                break;
            //登录
            case R.id.user_login:
                // Login and register need no session, so these two branches skip the userid check.
                Intent it = new Intent(moreFragment.getFragment(), MoreUserLoginActivity.class);
                moreFragment.getFragment().startActivity(it);
                break;
            //注册
            case R.id.btn_user_register:
                it = new Intent(moreFragment.getFragment(), QuickRegisterActivity.class);
                moreFragment.startActivity(it);
                break;
            //用户信息
            case R.id.user_info_lay:
                // Login gate repeated in several branches: with a userid the screen opens and
                // receives it as the "user_id" extra; without one a toast asks the user to
                // register and log in first.
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it = new Intent(moreFragment.getFragment(), MoreUserInfoActivity.class);
                    it.putExtra("user_id", userManager.getUser().getUserid());
                    moreFragment.startActivity(it);
                } else {
                    Toast.makeText(moreFragment.getFragment(), " 请您先注册并登录! ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.user_ying_lay:
                // Same gate for the subscription screen; the toast here asks the user to log in
                // before viewing subscriptions.
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it = new Intent(moreFragment.getFragment(), MySubscriptionActivity.class);
                    moreFragment.startActivity(it);
                } else {
                    Toast.makeText(moreFragment.getFragment(), " 请您登录后再查看我的订阅 ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            //我的积分
            case R.id.user_share_point:
                // Points, messages, code exchange and message notices all repeat the gate and
                // toast, differing only in target activity.
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it  = new Intent(moreFragment.getFragment(), MySharePointActivity.class);
                    moreFragment.getFragment().startActivity(it);
                }else {
                    Toast.makeText(moreFragment.getFragment(), " 请您先注册并登录! ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            //信件
            case R.id.my_message:
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it  = new Intent(moreFragment.getFragment(), MyMessageActivity.class);
                    moreFragment.getFragment().startActivity(it);
                }else {
                    Toast.makeText(moreFragment.getFragment(), " 请您先注册并登录! ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            //兑换码
            case R.id.code_exchange:
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it  = new Intent(moreFragment.getFragment(), MyCodeExchange.class);
                    moreFragment.getFragment().startActivity(it);
                }else {
                    Toast.makeText(moreFragment.getFragment(), " 请您先注册并登录! ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            //消息提醒
            case R.id.ll_msg_notice:
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    it  = new Intent(moreFragment.getFragment(), MsgNoticeActivity.class);
                    moreFragment.startActivity(it);
                }else {
                    Toast.makeText(moreFragment.getFragment(), " 请您先注册并登录! ", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            // Product introduction, recommendation, guide and feedback open without any login
            // check.
            case R.id.ll_product_introduce:
                it = new Intent(moreFragment.getFragment(), ProductIntroduceActivity.class);
                moreFragment.startActivity(it);
                break;
            case R.id.ll_tuijian:
                it = new Intent(moreFragment.getFragment(), JianJieActivity.class);
                moreFragment.startActivity(it);
                break;
            case R.id.user_guide:
                it = new Intent(moreFragment.getFragment(),
                        UserGuideActivity.class);
                // Boolean extra "more" is set to true only when the guide is opened from this
                // panel.
                it.putExtra("more", true);
                moreFragment.startActivity(it);
                break;
            case R.id.tv_feedback:
                it = new Intent(moreFragment.getFragment(),
                        FeedBackTabActivity.class);
                moreFragment.startActivity(it);
                break;
            case R.id.tv_version_info:
                // Runs the fragment's check, starts an UpdateCheckTask, then starts a
                // DialogDismissThread, so the fragment's progress dialog is dismissed about ten
                // seconds later regardless of when the task finishes.
                moreFragment.check();
                moreFragment.startTask(new UpdateCheckTask());
                new DialogDismissThread(this).start();
                break;
            case R.id.but_exit_app:
                // Logout runs only for a logged-in user: it sets the global update-checked flag,
                // rebuilds the local optional-stock table, drops two cached stock entries and then
                // clears the session; the user object is fetched before clearUserSession so it can
                // be cleared at the end.
                if (userManager != null && userManager.getUser().getUserid() != null) {
                    MyApplication.isUpdateChecked = true;
                    new OptionalStockDao(moreFragment.getFragment().getApplicationContext()).recreateTable();
                    memberCache.remove("OptionalStk");
                    memberCache.remove("PriceAllOptionalRequest");
                    clearUserSession(userManager.getUser());
                }else{
                    // Not logged in: a toast says there is nothing to log out of, and no data is
                    // touched.
                    Toast.makeText(getContext(), "您当前未登录，无须注销", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Alternative logout sequence: deletes stored "login" properties, empties the cached
     * subscription list, resets login cache keys and push subscriptions, starts a NewsSortTask,
     * resets the labels to "登录" and guest, and rebuilds the optional-stock table.
     */
    private void logout(HashMap logoutInfo) {

        new SystemPropertyDao(getContext()).deleteByCategory("login");

        //退掉所有的订阅信息
        ((List) memberCache.getCacheItem("MY_SUBSCRIPTION_LIST")).clear();
        memberCache.addCacheItem("loginList", null);
        memberCache.addCacheItem("unique_key", "");
        // The static list is replaced with a new empty one rather than cleared.
        MyPushMessageReceiver.subscriptions = new ArrayList();
        moreFragment.getFragment().startTask(new NewsSortTask(33, getContext()));
        Toast.makeText(getContext(), "您已经退出当前登录", Toast
                .LENGTH_SHORT).show();
        moreFragment.getLoginText().setText("登录");
        moreFragment.getUserNameText().setText("游客");
        new OptionalStockDao(getContext()).recreateTable();
    }

    /**
     * 清除用户的session
     *
     * @param user
     */
    private void clearUserSession(UserEntity user) {
        //移除用户信息
        UserSession.getInstance().logout((Handler) null);
        //清除信息缓存
        CacheKeys.clear();
        // Global syncing flag is raised before local user data is deleted.
        MyApplication.isSyncing = true;
        // 删除本地消息
        UserInfoDao userInfoDao = UserInfoDao.getInstance();
        // Every row of the local user-info store is deleted between beginTransaction and
        // endTransaction, and the DAO is closed afterwards.
        userInfoDao.beginTransaction();
        userInfoDao.deleteAll();
        userInfoDao.endTransaction();
        userInfoDao.close();
        //退掉所有的订阅信息
        List subscriptions = UserSession.getInstance()
                .getUser().getSubscriptions();
        // The session user's subscription list is emptied in place only when it exists.
        if (subscriptions != null) {
            subscriptions.clear();
        }

        // Same resets as in logout: the login list is nulled and unique_key set to an empty
        // string.
        memberCache.addCacheItem("loginList", null);
        memberCache.addCacheItem("unique_key", "");
        // Latest product news kept by its singleton manager is emptied.
        LatestNewsManager.getInstance().productNews.clear();
        Toast.makeText(getContext(), "您已经退出当前登录", Toast
                .LENGTH_SHORT).show();
        // Labels return to the guest state; unlike logout, the button text here is "登录/注册"
        // (login/register).
        moreFragment.getLoginText().setText("登录/注册");
        moreFragment.getUserNameText().setText("游客");
        //退出删除user
        user.clear();

        //删除缓存数据
        ArrayList infoMacroscopicList = (ArrayList) memberCache
                .getCacheItem("infoMacroscopicList");
        // Four cached news and attention lists are read by key; each may be absent.
        ArrayList infoTradeList = (ArrayList) memberCache
                .getCacheItem("infoTradeList");
        ArrayList infoSingleList = (ArrayList) memberCache
                .getCacheItem("infoSingleList");
        ArrayList attentionList = (ArrayList) memberCache
                .getCacheItem("attentionList");
        // Each present list is cleared in place rather than removed, so references held elsewhere
        // see an empty list, while absent keys are skipped.
        if (infoMacroscopicList != null) {
            infoMacroscopicList.clear();
        }
        if (infoTradeList != null) {
            infoTradeList.clear();
        }
        if (infoSingleList != null) {
            infoSingleList.clear();
        }
        if (attentionList != null) {
            attentionList.clear();
        }

    }

    /**
     * 当Menu子项点击时触发
     *
     * @param item
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Returning false leaves the menu event unconsumed, so normal menu handling continues.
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

        // Returning false means touches are never consumed and click listeners still fire.
        return false;
    }

    /**
     * 复选框勾选事件
     *
     * @param checkBoxButton
     * @param check
     */
    @Override
    public void onCheckedChanged(CompoundButton checkBoxButton, boolean check) {
        // User is read fresh from the session each time the box changes.
        UserEntity user = UserSession.getInstance().getUser();
        DialogFrame dialog = new DialogFrame(getContext());
        // Only the user_notify_top checkbox is handled; other ids are ignored.
        switch (checkBoxButton.getId()) {

            case R.id.user_notify_top:
                if (user != null && user.getUserid() != null) {
                    // Mapping is inverted: checked sends "0", unchecked keeps "1"; for example a
                    // user whose head_notice is 1 who checks the box gets value "0", which
                    // differs, so a save task with head_notice=0 starts, while if head_notice is
                    // already 0 nothing is sent.
                    String value = "1";
                    if (user != null && user.getUserid() != null) {
                        if (checkBoxButton.isChecked()) {
                            value = "0";
                        }
                        // String.valueOf lets the stored notice value be compared as text with "0"
                        // or "1".
                        if (!value.equals(String.valueOf(user.getHead_notice()))) {
                            Parameter para = new Parameter();
                            para.addParameter("funcid", "205032");
                            para.addParameter("user_id", user.getUserid());
                            para.addParameter("head_notice", value);
                            // Task runs through the adapter's scheduler, not through the fragment.
                            getTaskScheduler().start(
                                    new SettingSaveTask(para));
                        }
                    } else {
                        dialog.alert("提示", "由于网络原因,未能更新您的设置,请尝试重新登录", null);
                    }
                } else {
                    // Not logged in: a "please log in first" prompt is shown.
                    dialog.prompt("请先登录");
                    checkBoxButton.setChecked(!checkBoxButton.isClickable());
                }
                break;
        }
    }

    /**
     * 单选框切换事件
     *
     * @param radioGroup
     * @param checkId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {

        // Unlike the checkbox handler, this one reads the group's checked id rather than the
        // checkId argument, so the branch follows the group's state at call time.
        final UserEntity user = UserSession.getInstance().getUser();
        DialogFrame dialog = new DialogFrame(getContext());
        if (user != null && user.getUserid() != null) {
            switch (radioGroup.getCheckedRadioButtonId()) {

                // "Important" maps to sent_sms_state 0 and "all" to 1; a task starts only when the
                // stored state differs, e.g. stored 1 and "important" chosen sends 0, while stored
                // 0 sends nothing.
                case R.id.user_notify_important:
                    if (user.getSent_sms_state() != 0) {
                        Parameter para = new Parameter();

                        para.addParameter("funcid", "205032");
                        para.addParameter("user_id", user.getUserid());
                        para.addParameter("sent_sms_state", "0");
                        getTaskScheduler().start(
                                new SettingSaveTask(para));
                    }
                    break;

                case R.id.user_notify_all:
                    if (user.getSent_sms_state() != 1) {
                        Parameter para = new Parameter();

                        para.addParameter("funcid", "205032");
                        para.addParameter("user_id", user.getUserid());
                        para.addParameter("sent_sms_state", "1");
                        getTaskScheduler().start(
                                new SettingSaveTask(para));
                    }
                    break;
            }
        } else {
            // Without a logged-in user, an alert asks the user to log in again and no task starts.
            dialog.alert("提示", "由于网络原因,未能更新您的信息,请尝试重新登录", null);
        }

    }

}
