/*
 * Handles taps on the article detail screen. Back closes the screen, and comment opens the comment
 * screen. Collect, support and oppose send the same server function, each with a different operate
 * code and its own task class. Before dispatching, onClick reloads the activity and the article
 * from the context. The action methods read those fields, so they must be reached through onClick.
 */
package app.info;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import news.CollectTask;
import news.OpposeRequest;
import news.SupportRequest;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.entitys.ExpressInfo;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.ToastUtils;

import app.account.UserSession;

import java.util.ArrayList;

public class ExpressDetailController extends ListenerControllerAdapter implements View.OnClickListener, AdapterView.OnItemClickListener{
    private ExpressDetailActivity activity;
    private ExpressInfo expressInfo;
    private Parameter parameter;
    private Intent intent;

    private MemberCache cache = DataCache.getInstance().getCache();
    private ArrayList otherPeopleList = (ArrayList) cache.getCacheItem("otherPeopleList");
    /**
     * Read once, when the controller is created. The three server actions check this stored value
     * rather than the session at tap time, and show a toast when it or its user id is null.
     */
    UserEntity user = UserSession.getInstance().getUser();

    public static final int VIEW_CLICK_TYPE = 1;
    public static final int ITEM_CLICK_TYPE = 2;

    @Override
    public void register(int type,View view){
        // Only VIEW_CLICK_TYPE and ITEM_CLICK_TYPE attach a listener; other types are ignored.
        switch (type){
            case VIEW_CLICK_TYPE:
                view.setOnClickListener(this);
                break;
            case ITEM_CLICK_TYPE:
                ((ListView) view).setOnItemClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored unless the context is an ExpressDetailActivity, because the actions
        // need its article and call finish or startActivity on it.
        if(getContext() instanceof ExpressDetailActivity){
            activity = (ExpressDetailActivity) getContext();
            // Reloaded on every tap, so an action uses whatever article the activity returns at
            // that moment.
            expressInfo = activity.getExpressInfo();
            switch (v.getId()){
                case R.id.iv_back:
                    activity.finish();
                    break;
                case R.id.lay_collect:
                    collect();
                    break;
                case R.id.lay_support:
                    support();
                    break;
                case R.id.lay_oppose:
                    oppose();
                    break;
                case R.id.lay_comment:
                    comment();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 收藏
     */
    private void collect(){
        if(user!=null&&user.getUserid()!=null){
            String userId = user.getUserid(); //用户id
            // A new Parameter for each request, so values from an earlier action are not carried
            // over.
            parameter = new Parameter();
            parameter.addParameter("funcid", "205003");
            parameter.addParameter("article_id", expressInfo.getArticleId());
            parameter.addParameter("user_id", userId);
            parameter.addParameter("operate", "1");//operate 1:收藏 2:支持3:反对
            // The request is handed to the task scheduler; its result is not handled in this
            // method.
            getTaskScheduler().start(new CollectTask(parameter));
        }else {
            ToastUtils.showToast(getContext(), "您还没有登录，不能收藏！");
        }
    }

    /**
     * 支持
     */
    private void support(){
        if(user!=null&&user.getUserid()!=null){
            String userId = user.getUserid(); //用户id
            parameter = new Parameter();
            parameter.addParameter("funcid", "205003");
            parameter.addParameter("article_id", expressInfo.getArticleId());
            parameter.addParameter("user_id", userId);
            parameter.addParameter("operate", "2");//operate 1:收藏 2:支持3:反对
            // Same request shape as collect, differing only in the operate value and in the task
            // class that sends it.
            getTaskScheduler().start(new SupportRequest(parameter));
        }else {
            ToastUtils.showToast(getContext(), "您还没有登录，不能支持！");
        }
    }

    /**
     * 反对
     */
    private void oppose(){
        if(user!=null&&user.getUserid()!=null){
            String userId = user.getUserid(); //用户id
            parameter = new Parameter();
            parameter.addParameter("funcid", "205003");
            parameter.addParameter("article_id", expressInfo.getArticleId());
            parameter.addParameter("user_id", userId);
            parameter.addParameter("operate", "3");//operate 1:收藏 2:支持3:反对
            getTaskScheduler().start(new OpposeRequest(parameter));
        }else {
            ToastUtils.showToast(getContext(), "您还没有登录，不能反对！");
        }
    }

    /**
     * 进入评论详情页
     */
    private void comment(){
        // Uses the activity stored by onClick, which sets it before dispatching here.
        intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("article_id", expressInfo.getArticleId());
        activity.startActivity(intent);
    }

}
