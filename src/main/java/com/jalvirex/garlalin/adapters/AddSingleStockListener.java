/*
 * Sends an add request for a stock row of ValmelioSingleAdapter when the session user is logged
 * in, and shows a toast otherwise. The request carries market, stock code, name, operate_type "0"
 * and the row entity itself, and AddZixuanTask is started through the adapter's context cast to
 * BasicActivity.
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

class AddSingleStockListener implements View.OnClickListener
{
	final int position;
	final ValmelioSingleEntity entity;
	final ValmelioSingleAdapter adapter;

	AddSingleStockListener(ValmelioSingleAdapter adapter,int position,ValmelioSingleEntity entity)
	{
		this.adapter=adapter;
		this.position=position;
		this.entity=entity;
	}

	@Override
	public void onClick(View v)
	{
		UserEntity user=UserSession.getInstance().getUser();
		// Without braces the toast is the only statement of the if; the else block below runs only
		// when a user with a non-null id is present.
		if(null==user||null==user.getUserid())
		Toast.makeText(this.adapter.context,"您尚未登陆，不能添加自选！",Toast.LENGTH_SHORT).show();
		else{
			String str = Integer.toString(this.position);
			String market_id = entity.getMarket_code();
			String user_id = user.getUserid();
			Parameter param = new Parameter();
			param.addParameter("funcid", "205009");
			param.addParameter("user_id", user_id);
			// Market comes from the row's market code, read once into market_id before the
			// Parameter is built.
			param.addParameter("market", market_id);
			param.addParameter("stock_code", entity.getStock_code());
			param.addParameter("operate_type", "0");
			param.addParameter("stock_name", entity.getStock_name());
			// Unlike the index listener, no copy is made: the row's own ValmelioSingleEntity is
			// sent.
			param.addParameter("entity", entity);
			AddZixuanTask addAlertTask = new AddZixuanTask(param);
			((BasicActivity) this.adapter.context).startTask(addAlertTask);
		}
	
	}

}
