/*
 * Prepares InfoActivity's header from the launching intent, then loads the article. If the local
 * store has it, the rows go straight to dispatchLoadResult; otherwise a 205001 request is started.
 * It sets productId (if still null), platformName and shareText before the lookup.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;

import com.jalvirex.adf.core.Parameter;
import news.InfoListAction;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.util.ArrayList;

/**
 * 根据Intent加载资讯，本地库有缓存时直接显示
 */
class IntentLoadRunnable implements Runnable
{
    final InfoActivity activity;
    final Intent intent;
    IntentLoadRunnable(InfoActivity activity, Intent intent)
    {
        this.activity = activity ;
        this.intent = intent ;
    }
    
    @Override
    public void run()
    {
        // Keeps a productId already set on the activity; otherwise reads the extra, defaulting to
        // 4.
        if (null == activity.productId)
        {
            activity.productId = String.valueOf(intent
                    .getIntExtra("product_id", 4));
        }
        // 显示栏目
        activity.platformName = intent.getStringExtra("productName");
        // A null or empty productName falls back to "资讯".
        if (null == activity.platformName || "".equals(activity.platformName))
        {
            activity.platformName = "资讯";
        }
        activity.shareText = intent.getStringExtra("mainactivity_isExist");
        // 显示标题
        activity.titleTextView.setText(activity.platformName);
        ArrayList articles = activity.queryArticles(activity.articleId);
        // An empty result means no cached copy, so the article must be fetched by id.
        if (articles.isEmpty())
        {// 本地库没有
       
            activity.imageUrl = intent.getStringExtra("from");
            Parameter parameters = new Parameter();
            parameters.addParameter("funcid", "205001");
            // 传递资讯ID
            parameters.addParameter("article_id", activity.articleId);
            activity.startTask(new InfoListAction(parameters, activity));
        }
        else
        {// 本地库有缓存
            DebugLog.log("from", "来自数据库");
            // Passes the literal "true", the same flag value InfoFillRunnable requires before it
            // fills the screen.
            activity.dispatchLoadResult(activity, "true", articles);
        }
    }
}
