/*
 * Runnable that repeats LocalUserLoadThread's access check through owner.handler.activity. A
 * push-launched open without a valid subscription gets a toast. Otherwise the login banner is
 * hidden and the article is loaded from currentIntent.
 */
package com.jalvirex.garlalin.activitys;

import android.view.View;
import android.widget.Toast;

import com.jalvirex.garlalin.tools.CommonUtils;

/**
 * 提示登录或订阅后再进行操作runnable
 */
class PushNoticeRunnable implements Runnable
{
    final InfoRefreshThread owner;

    PushNoticeRunnable(InfoRefreshThread owner)
    {
        this.owner = owner ;
    }
    
    @Override
    public void run()
    {
        if(!CommonUtils.hasValidSubscription(owner.handler.activity.productId)
                && (owner.handler.activity.getIntent().getBooleanExtra("push", false)))
        {
            Toast.makeText(owner.handler.activity.getApplicationContext(), "无法查看，请检查是否登录或者订阅!", Toast.LENGTH_LONG)
                    .show();
        }
        else
        {
            // Each step is guarded separately: a null banner or null currentIntent skips only that
            // step.
            if(owner.handler.activity.loginBanner != null)
                owner.handler.activity.loginBanner.setVisibility(View.GONE) ;
            if(owner.handler.activity.currentIntent != null)
                owner.handler.activity.loadArticle(owner.handler.activity.currentIntent) ;
        }
    }
}
