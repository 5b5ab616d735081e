/*
 * Opens the subscription list for a logged-in user, or the login screen for anyone else, when the
 * entry in LatestNewsAdapter is tapped. Login is judged by a non-null login id, not by the user id
 * the add listeners check.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Intent;
import android.view.View;

import app.account.UserSession;

import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

class MySubscriptionClickListener implements View.OnClickListener
{
	
	final LatestNewsAdapter adapter;

	MySubscriptionClickListener(LatestNewsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		UserEntity userEntity = UserSession.getInstance().getUser();
		// 判断用户是否已经登录
		if (userEntity == null || userEntity.getLoginid() == null)
		{
			Intent intent = new Intent(this.adapter.context, MoreUserLoginActivity.class);
			// The login screen is given the boolean extra "main" set to true; this branch does not
			// start MySubscriptionActivity.
			intent.putExtra("main", true);
			this.adapter.context.startActivity(intent);
		}
		else
		{
			Intent intent = new Intent(this.adapter.context, MySubscriptionActivity.class);
			this.adapter.context.startActivity(intent);
		}
	}

}
