/*
 * Handles the comment page's events: register attaches this object to a view or menu item
 * according to a type constant, and onClick does the work. The return button closes the activity.
 * The comment button hides the keyboard and refuses blank text or a logged-out user with a toast.
 * Otherwise it packs the article id, user id and text into a Parameter and hands a CommentLoadTask
 * to the task scheduler. setCommentInput and setCommentActivity must both be called before the
 * comment button is clicked, because onClick reads both fields directly.
 */
package app.garlalin.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Toast;

import news.CommentLoadTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import app.account.UserSession;
import app.protocol.keys.RequestKeys;

/**
 * @说明 : 评论监听器
 * 
 */
public class CommentListener extends ListenerControllerAdapter implements OnMenuItemClickListener, OnClickListener, OnTouchListener,
        OnCheckedChangeListener
{
    DataCache             dataCache       = DataCache.getInstance();
    MemberCache           memberCache     = dataCache.getCache();
    /**
     * Type codes passed to register; each value selects which listener interface is attached, and
     * a code outside 1 to 4 attaches nothing.
     */
    public final static int clickType       = 1;
    
    public final static int menuItemType    = 2;
    
    public final static int touchType       = 3;
    
    public final static int checkedType     = 4;
    
    private EditText        commentInput;
    
    private CommentActivity commentActivity;
    
    public void setCommentInput(EditText commentInput)
    {
        this.commentInput = commentInput;
    }
    
    public void setCommentActivity(CommentActivity commentActivity)
    {
        this.commentActivity = commentActivity;
    }
    
    // 事件注册需要实现事件处理接口
    @Override
    public void register(int type, View view)
    {
        // The argument is cast for some types, so a menuItemType call must pass an object that is
        // also a MenuItem and a checkedType call a RadioGroup, or the cast throws
        // ClassCastException.
        switch (type)
        {
        // 菜单按钮点击事件
        case menuItemType:
            ((MenuItem) view).setOnMenuItemClickListener(this);
            break;
        
        // 按钮点击事件
        case clickType:
            view.setOnClickListener(this);
            break;
        
        // 触摸事件
        case touchType:
            view.setOnTouchListener(this);
            break;
        
        // 单选、复选按钮
        case checkedType:
            ((RadioGroup) view).setOnCheckedChangeListener(this);
            break;
        
        default:
            break;
        }
    }
    
    /** 单击处理 */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.img_return:
            
            commentActivity.finish();
            
            break;
        case R.id.img_comment:
            
            // 隐藏输入法先
            InputMethodManager imm = (InputMethodManager) commentActivity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before any check, so it closes even when the comment is
            // refused below.
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
            
            // Trimming means input made only of spaces, such as "   ", becomes empty and is
            // refused.
            String comment = commentInput.getText().toString().trim();
            if (comment.equals(""))
            {
                Toast.makeText(getContext(), "评论内容不能为空，请您填写需要评论的内容！", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            
            UserEntity entity = UserSession.getInstance().getUser();
            // A session with no user object, or a user without an id, counts as not logged in and
            // nothing is sent.
            if (entity == null || entity.getUserid() == null)
            {
                Toast.makeText(getContext(), "您还未登录，不能评论，请在更多中登录！", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            
            // 准备参数
            String articleId = commentActivity.getIntent()
                    .getStringExtra("article_id");
            
            // The article id is read as a String extra, matching InfoDetailListener, which stores
            // it as a String when it opens this page.
            Parameter parameter = new Parameter();
            parameter.addParameter(RequestKeys.funcIdKey, "205013");
            parameter.addParameter("other_id", articleId);
            parameter.addParameter("user_id", entity.getUserid());
            parameter.addParameter("comment_type", "0");
            parameter.addParameter("content", comment);
            
            // 发送评论任务
            getTaskScheduler().start(new CommentLoadTask(parameter));
            
            break;
        
        default:
            break;
        }
    }
    
    /** 单选按钮处理 */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Only a default branch exists, so any checked change does nothing.
        switch (checkedId)
        {
        default:
            break;
        }
    }
    
    /** touch事件 */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
    
    /** 菜单事件 */
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Returning false leaves the menu click unconsumed, so other handlers may still process
        // it.
        return false;
    }
}
