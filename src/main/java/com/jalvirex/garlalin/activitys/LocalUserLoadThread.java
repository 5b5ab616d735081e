/*
 * Background thread that decides how InfoActivity proceeds at start. It reads all stored users; if
 * any exist, the last one becomes the session user and a login starts with the activity's handler.
 * If none exist, it either shows a login/subscribe hint or loads the article from the intent.
 * Toasts go through runOnUiThread because this runs off the main thread.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Intent;

import app.account.UserSession;
import app.articledb.UserInfoDao;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.CommonUtils;

import java.util.ArrayList;

/**
 * 加载本地用户后登录，或直接加载资讯的thread
 */
class LocalUserLoadThread extends Thread
{
    final InfoActivity activity;

    final Intent intent;

    LocalUserLoadThread(InfoActivity activity, Intent intent)
    {
        this.activity = activity ;
        this.intent = intent;
    }
    
    @Override
    public void run()
    {
        UserInfoDao userDB = UserInfoDao.getInstance();
        ArrayList<UserEntity> userlist = null;
        // Locks the DAO singleton so the transaction, read and close run as one step against other
        // threads that lock the same object.
        synchronized(UserInfoDao.getInstance())
        {
            userDB.beginTransaction() ;
            userlist = userDB.getAllUsers() ;
            userDB.endTransaction() ;
            userDB.close() ;
        }
        
        if(userlist != null && !userlist.isEmpty())
        {
            int size = userlist.size();
            int index = 0;
            
            // Inside this branch the list is non-empty, so index is always size - 1, the last
            // stored user.
            if(size > 0)
            {
                index = size - 1;
            }
            
            UserEntity user = userlist.get(index);
            
            UserSession.getInstance().setUser(user);
            
            activity.runOnUiThread(new LoadingToastRunnable2(this));
            
            // The login result comes back through activity.handler; the article is not loaded
            // directly in this branch.
            UserSession.getInstance().login(activity.handler) ;
        } 
        else
        {
            // With no stored user, a push-launched open without a valid subscription for productId
            // only gets the hint; every other case loads the article.
            if(!CommonUtils.hasValidSubscription(activity.productId)
                    && (activity.getIntent().getBooleanExtra("push", false)))
            {
                activity.runOnUiThread(new LoginHintRunnable(this));
            }
            else
            {
                activity.loadArticle(intent);
            }
        }
    }
}
