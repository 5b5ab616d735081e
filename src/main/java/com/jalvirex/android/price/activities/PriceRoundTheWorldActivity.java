/*
 * Shows a fixed two-level expandable list of group and child strings, with pull-to-refresh and a
 * double-press back exit. Each pull starts a new thread running PriceRoundTheWorldRefreshRunnable.
 * The MSG_REFRESH_COMPLETE case of ActivityHandler stops the refresh and shows a toast. The static
 * instance is set in onCreate and cleared in onDestroy only when it still points to this activity.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.adapters.StringGroupAdapter;
import com.jalvirex.android.price.views.CustomExpandableListView;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.v3.uitl.LogTag;

import java.lang.ref.WeakReference;

public class PriceRoundTheWorldActivity extends BasicActivity
{

    static PriceRoundTheWorldActivity instance = null;
    /**
     * Message code that ActivityHandler handles; any other what value is ignored.
     */
    protected static final int MSG_REFRESH_COMPLETE = 0;
    protected static final int MSG_RESERVED = 1;
    /** listView */
    private CustomExpandableListView listView ;
    ActivityHandler handler;
    private StringGroupAdapter groupAdapter;
    private long timestamp;
    
    private String[] groupNames = {"按角色选择","按角色选择1","按角色选择2","按角色选择3"};
    /**
     * Row i holds the children of groupNames[i], with 10, 4, 4 and 1 entries.
     */
    private String[][] childNames = {{"总经理","副总经理","OA管理员","财务主管","职员","总经理1","副总经理1","OA管理员1","财务主管1","职员1"},
                                                                    {"总经理","副总经理","OA管理员","财务主管"},
                                                                    {"总经理","副总经理","OA管理员","财务主管"},
                                                                    {"总经理",}
                                                                };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.price_roundthedorld);

        instance = this;
        handler = new ActivityHandler(this);
        listView=(CustomExpandableListView) findViewById(R.id.exListView);
        groupAdapter = new StringGroupAdapter(this, groupNames, childNames);
        listView.setAdapter(groupAdapter);
        listView.setGroupIndicator(null); //隐藏左侧图标
        listView.setFocusable(true);
        listView.setonRefreshListener(new RefreshListener());
        listView.setOnChildClickListener(childClickListener);

        // The loop stops at getCount() minus one, so the last position stays collapsed.
        int groupCount = listView.getCount();
        for (int i = 0; i < groupCount-1; i++)
        {
            listView.expandGroup(i);
        }
    }
    
    public static PriceRoundTheWorldActivity getInstance()
    {
        if (instance != null)
            return instance;
        return null;
    }

    @Override
    protected void onDestroy()
    {
        // Clears the field only when it still points here, so a newer instance is not lost.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    private long lastBackPressTime;
    /**
     * 重写返回事件
     */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {  
       if(keyCode == KeyEvent.KEYCODE_BACK)  
       {  
         
           // The first press, or one more than 2000 ms after the last, shows the toast; a second
           // press within 2000 ms clears app state, stops BootService and ends the process.
           if ((System.currentTimeMillis()-lastBackPressTime) > 2000)
             {
                Toast.makeText(this.getApplicationContext(), "再按一次退出应用,资讯可能无法正常推送!", Toast.LENGTH_LONG).show();
                 lastBackPressTime = System.currentTimeMillis();            
             }
            else
            { 
              LogTag.verbose("MyApplication.clear()", "2");
              MyApplication.clear();
              MyApplication.removeActivity(this);
              finish();
              LogTag.verbose("MainActivity", "onKeyDown");
              stopService(new Intent(getApplicationContext(),BootService.class));
              System.exit(-1);
            }
           // The back key is always consumed, so the default back behaviour never runs.
           return true;
      
       }  
      
       else  
      
           return super.onKeyDown(keyCode, event);  
   
      }

    static class ActivityHandler extends Handler
    {
        private WeakReference activityRef;
        private PriceRoundTheWorldActivity activity;

        public ActivityHandler(PriceRoundTheWorldActivity activity)
        {
            activityRef = new WeakReference(activity);
            // The activity is read once from the weak reference at construction and kept in a
            // normal field for handleMessage.
            this.activity = ((PriceRoundTheWorldActivity) this.activityRef
                    .get());
        }

        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_REFRESH_COMPLETE:
                    // Casts obj to String, so a message with another obj type throws
                    // ClassCastException.
                    String data = (String) msg.obj;
                    // 加载 完成调用此方法
                    this.activity.listView.onRefreshComplete();
                    // Stopping the refresh and showing the toast both touch views, so they run on
                    // the thread this handler was created on.
                    Toast.makeText(this.activity, "刷新成功", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }


    /** 下拉刷新事件 */
    public class RefreshListener implements CustomExpandableListView.LoadListener
    {

        @Override
        public void onRefresh()
        {
            // Each pull starts a separate thread, with the listener passed to the runnable.
            new Thread(new PriceRoundTheWorldRefreshRunnable(this))
            .start();// 新建线程
         
        }


    }

    private ExpandableListView.OnChildClickListener childClickListener = new PriceRoundTheWorldChildClickListener(this);

}
