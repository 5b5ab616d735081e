/*
 * For a stock row of InfoActivityStockAdapter, builds the same AddZixuanTask request as
 * AddSingleStockListener and starts it on the adapter's context. If no user or user id is in the
 * session, a toast is shown instead. The context must be a BasicActivity for the start to work.
 */
package com.jalvirex.garlalin.adapters;

import android.view.View;
import android.widget.Toast;

import app.account.UserSession;
import app.valmelio.AddZixuanTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

class AddStockSelfSelectListener implements View.OnClickListener
{
	final ValmelioSingleEntity entity;
	final InfoActivityStockAdapter adapter;
	AddStockSelfSelectListener(InfoActivityStockAdapter adapter,ValmelioSingleEntity entity)
	{
		this.adapter=adapter;
		this.entity=entity;
	}
	
	@Override
	public void onClick(View view)
	{
		UserEntity user=UserSession.getInstance().getUser();
		// Either a null user or a null user id counts as logged out; the toast text here differs
		// slightly from the other add listeners.
		if(null==user||null==user.getUserid())
		Toast.makeText(this.adapter.context,"您未登陆，不能添加自选！",Toast.LENGTH_SHORT).show();
		else{
			String market_id = entity.getMarket_code();
			String user_id = user.getUserid();
			Parameter param = new Parameter();
			param.addParameter("funcid", "205009");
			param.addParameter("user_id", user_id);
			param.addParameter("market", market_id);
			param.addParameter("stock_code", entity.getStock_code());
			param.addParameter("operate_type", "0");
			param.addParameter("stock_name", entity.getStock_name());
			// The row entity itself goes under "entity", so the task gets the object the adapter
			// row holds.
			param.addParameter("entity", entity);
			AddZixuanTask addAlertTask = new AddZixuanTask(param);
			((BasicActivity) this.adapter.context).startTask(addAlertTask);
		}
	}
}
