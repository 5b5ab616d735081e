/*
 * Handles the news detail page: the back, collect, support, oppose, comment and share buttons,
 * plus clicks in the list of related articles. Each click re-reads the article id from the host's
 * intent and the current user from UserSession, so a login made after registration is seen at the
 * next click. Collect, support and oppose send the same function id with operate codes 1, 2 and 3
 * through the task scheduler. Comment opens CommentActivity, and share fills a MyShareParameters
 * for MyShare. setHostActivity must be called before any event, and related-article clicks need
 * the host to be an InfoActivity.
 */
package app.garlalin.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import news.CollectTask;
import news.OpposeRequest;
import news.SupportRequest;

import cn.sharesdk.onekeyshare.androidshare.MyShare;
import cn.sharesdk.onekeyshare.androidshare.MyShareParameters;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.adapters.InfoActivityOtherPeopleAdapter;
import com.jalvirex.garlalin.entitys.InfoActivityOtherPeopleEntity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;

import java.util.ArrayList;

/**
 * 资讯详情页面
 * 
 */
public class InfoDetailListener extends ListenerControllerAdapter implements OnClickListener,OnItemClickListener
{
    DataCache   dataCache         = DataCache.getInstance();
    
    MemberCache memberCache       = dataCache.getCache();
    
    /**
     * Type codes for register: 1 attaches the click listener and 2 the list item listener.
     */
    public final static int clickType       = 1;
    
    public final static int itemClickType       = 2;
    
    private LinearLayout    actionLayout;
    
    private TextView commentCountView;
    
    // 标题
    TextView           titleView;
    
    // 内容
    TextView           contentView;
    
    TextView           sourceView;
    
    private ListView listView;
    
    private ListView otherListView;
    
    private LinearLayout tabLayout;
    
    private ScrollView scrollView;
    
    private ProgressBar loadingBar;
    
    private ProgressBar refreshBar;
    
    public void setRefreshBar(ProgressBar refreshBar)
    {
        this.refreshBar = refreshBar;
    }

    public void setLoadingBar(ProgressBar loadingBar)
    {
        this.loadingBar = loadingBar;
    }

    public void setTabLayout(LinearLayout tabLayout)
    {
        this.tabLayout = tabLayout;
    }

    public void setScrollView(ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    public void setOtherListView(ListView otherListView)
    {
        this.otherListView = otherListView;
    }

    public void setListView(ListView listView)
    {
        this.listView = listView;
    }

    private ImageView imageView;
    
    public void setImageView(ImageView imageView)
    {
        this.imageView = imageView;
    }
    
    private ArrayList   infoList;
    
    private ArrayList   otherList;
    
    private String   articleId;
    
    private Activity hostActivity;
    
    int                 currentTab   = 1;
    
    int                 previousTab  = 1;
    
    public void setHostActivity(Activity hostActivity)
    {
        this.hostActivity = hostActivity;
    }
    
    public void setActionLayout(LinearLayout actionLayout)
    {
        this.actionLayout = actionLayout;
    }
    
    public void setCommentCountView(TextView commentCountView)
    {
        this.commentCountView = commentCountView;
    }
    
    public void setTitleView(TextView titleView)
    {
        this.titleView = titleView;
    }
    
    public void setSourceView(TextView sourceView)
    {
        this.sourceView = sourceView;
    }
    
    public void setContentView(TextView contentView)
    {
        this.contentView = contentView;
    }

    // 事件注册需要实现事件处理接口
    @Override
    public void register(int type, View view)
    {
        // An itemClickType call must pass a ListView, since the view is cast before use; other
        // codes attach nothing.
        switch (type)
        {
        // 按钮点击事件
        case clickType:
            view.setOnClickListener(this);
            break;
        case itemClickType:
            ((ListView) view).setOnItemClickListener(this);
            break;
        default:
            break;
        }
    }
    
    /** 单击处理 */
    @Override
    public void onClick(View v)
    {
        infoList = (ArrayList)memberCache.getCacheItem("infolist");
        // The id arrives as an int extra and is turned into a String; a missing extra yields "0".
        articleId = String.valueOf(hostActivity.getIntent().getIntExtra("article_id", 0));
        // The user may be null here; each action that needs a login checks it itself.
        UserEntity entity = UserSession.getInstance().getUser();
        
        switch (v.getId())
        {
        // 返回
        case R.id.img_return:
            
            try
            {
                // There are three exits. Opened from a notification while the main activity runs,
                // the page just closes. From a notification with no main activity, it starts
                // LaunchActivity and then closes. From any other source, it just closes.
                String from =  hostActivity.getIntent().getStringExtra("from");
                // isMainActivityRunning is turned into one of two markers, so isExist is never
                // null.
                String isExist =MyApplication.isMainActivityRunning()?"isExist":"notExist";
                if(from != null && isExist != null&& from.equals("from_notification") && isExist.equals("isExist"))
                {
                    hostActivity.finish();
                    DebugLog.log("MainActivity", "isExist---------");
                }
                else if((from != null && isExist != null&& from.equals("from_notification") && isExist.equals("notExist"))){
                    DebugLog.log("MainActivity", "notExist-------");
                    Intent intent=new Intent(getContext(), LaunchActivity.class);  
                    hostActivity.startActivity(intent);
                    hostActivity.finish();
                }else{
                    DebugLog.log("MainActivity", "-----");
                    hostActivity.finish();
                }
            }
            catch (Exception e)
            {
               // Any exception while reading the intent or starting the activity is printed and
               // otherwise ignored.
               e.printStackTrace();
            }
            
            break;
        
        // 收藏
        case R.id.lay_collect:
            
            // Without a logged-in user who has an id, a toast explains why and no request is sent.
            if (entity == null || entity.getUserid() == null)
            {
                Toast.makeText(hostActivity.getBaseContext(), "您还没有登录，不能收藏！", Toast.LENGTH_SHORT).show();
                return;
            }
            
            String userid = entity.getUserid();
            
            Parameter parameter = new Parameter();
            
            // Collect, support and oppose share this function id. They differ only in operate (1
            // here, 2 for support, 3 for oppose) and in the task class that sends the request.
            parameter.addParameter("funcid", "205003");
            
            parameter.addParameter("article_id", articleId);

            parameter.addParameter("user_id", userid);
            
            parameter.addParameter("operate", "1");

            this.getTaskScheduler().start(new CollectTask(parameter));
            
            break;
        
        // 支持：
        case R.id.lay_support:
            
            if (entity == null || entity.getUserid() == null)
            {
                Toast.makeText(hostActivity.getBaseContext(), "您还没有登录，不能支持！", Toast.LENGTH_SHORT).show();
                return;
            }
            
            String support = entity.getUserid();
            
            Parameter parameter1 = new Parameter();
            
            parameter1.addParameter("funcid", "205003");
            
            parameter1.addParameter("article_id", articleId);

            parameter1.addParameter("user_id", support);
            
            parameter1.addParameter("operate", "2");

            this.getTaskScheduler().start(new SupportRequest(parameter1));
            
            break;
        
        // 反对：
        case R.id.lay_oppose:
            
            if (entity == null || entity.getUserid() == null)
            {
                Toast.makeText(hostActivity.getBaseContext(), "您还没有登录，不能反对！", Toast.LENGTH_SHORT).show();
                return;
            }
            
            String opppose = entity.getUserid();
            
            Parameter parameter2 = new Parameter();
            
            parameter2.addParameter("funcid", "205003");
            
            parameter2.addParameter("article_id", articleId);

            parameter2.addParameter("user_id", opppose);
            
            parameter2.addParameter("operate", "3");

            this.getTaskScheduler().start(new OpposeRequest(parameter2));
            
            break;
            
        // 评论
        case R.id.lay_comment:
            
            // 跳转到评论页面
            Intent intent = new Intent(hostActivity,
                    CommentActivity.class);
            
            DebugLog.log("pinglunchaxun", articleId);
            
            // Stored as a String extra, which CommentListener reads back with getStringExtra.
            intent.putExtra("article_id", articleId);
            
            hostActivity.startActivity(intent);
            
            break;
         //分享
        case R.id.share:
            
            // Sharing happens only when the title, content and source views have all been set and
            // the title is not blank; otherwise the click does nothing.
            MyShareParameters mParameters = new MyShareParameters();
            // 新闻标题
            if (titleView != null && contentView != null && sourceView != null && ! "".equals(titleView.getText().toString().trim()))
            {
                // 新闻连接
                String contentUrl = "http://share.example/app";
                //设置点击链接
                mParameters.setClickUrl(contentUrl);
                
                //设置第一层         标题
                mParameters.setNormalTitle(titleView.getText().toString());
                
                //设置第一层         文字
                mParameters.setComment("给您提供最新最快最好的股票咨询");
                
                //图片在手机里的地址
                mParameters.setImagePath("");
                //图片在网络的地址
                String iconUrl = "http://img.example/app_icon.png";
                mParameters.setImageUrl(iconUrl);
                
                //设置分享的网站的名称
                mParameters.setShareSiteName(hostActivity.getString(R.string.app_name));
                
                //设置分享网站的地址
                mParameters.setShareSiteUrl("http://share.example/app");
                
                //设置第二层         文字
                String str = contentView.getText().toString();
                // The share text keeps at most the first 50 characters of the content, so 120
                // characters are cut to 50 while 30 stay as 30. A fixed promotional sentence with
                // the app name is then appended.
                mParameters.setShareText(str.substring(0, str.length() > 50 ? 50 : str.length()) + "...... " + "更多详情请点击 http://share.example/app 下载登录" + hostActivity.getString(R.string.app_name) + "app" +"");
                
                //设置底部的链接的标题
                mParameters.setUrlTitle(contentUrl);
                
                // The application context is passed rather than the activity.
                MyShare.showShare(MyApplication.getInstance().getApplicationContext(), mParameters);
            }
            
            break;
        default:

            break;
        }
        
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position,
            long id)
    {
        try {
            // Looks up the clicked row in the adapter behind the host's related list, so the host
            // must be an InfoActivity backed by an InfoActivityOtherPeopleAdapter. Any cast, index
            // or parse failure is swallowed by the empty catch, and the click then does nothing.
            InfoActivityOtherPeopleEntity mInfoActivityOtherPeopleEntity = (InfoActivityOtherPeopleEntity) ((InfoActivityOtherPeopleAdapter)((InfoActivity)hostActivity).getOtherListView().getAdapter()).getAlist().get(position);
            String product_id = mInfoActivityOtherPeopleEntity.getProduct_id().trim();
            // Only product ids 2, 3, 4 and 14 get a fixed title; any other id leaves productName
            // null.
            String productName = null;
            if(product_id.equals("2"))
            {
                productName = "上证早知道";
            }else if(product_id.equals("3"))
            {
                productName = "上证决策参考";
            }
            else if(product_id.equals("4"))
            {
                productName = "上证实时速递";
            }else if(product_id.equals("14"))
            {
                productName = "上证盘前宝";
            }
           
            Intent intent = new Intent(hostActivity, InfoActivity.class);
            // The id is parsed to an int to match how this listener reads article_id with
            // getIntExtra; a non-numeric id throws and ends the click silently.
            intent.putExtra("article_id", Integer.parseInt(mInfoActivityOtherPeopleEntity.getArticle_id()));
            intent.putExtra("product_id", mInfoActivityOtherPeopleEntity.getProduct_id());
            intent.putExtra("productName", productName);
            // Marking the source as from_mainactivity sends the new page's back button down the
            // plain finish branch.
            intent.putExtra("from", "from_mainactivity");
            hostActivity.startActivity(intent);
            // The current page is closed, so opening a related article replaces this detail page
            // instead of stacking another one on top.
            hostActivity.finish();
        } catch (Exception e) {
        }
    }
}
