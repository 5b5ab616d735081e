/*
 * On a tap on an industry row shown by InfoActivityStockAdapter, a logged-in user gets an
 * AddOptionalTradeTask started on the adapter's context, and anyone else gets a toast. The context
 * is cast to BasicActivity to start the task, so it must be one.
 */
package com.jalvirex.garlalin.adapters;

import android.view.View;
import android.widget.Toast;

import app.account.UserSession;
import app.valmelio.AddOptionalTradeTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.entitys.ValmelioTradeEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

class AddIndustryListener implements View.OnClickListener
{
	final ValmelioTradeEntity entity;
	final InfoActivityStockAdapter adapter;

	AddIndustryListener(InfoActivityStockAdapter adapter,ValmelioTradeEntity entity)
	{
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View view)
	{

		UserEntity user = UserSession.getInstance().getUser();
		// Login is judged by a non-null user with a non-null user id; either null stops the
		// request before a Parameter is built.
		if (null == user || null == user.getUserid())
		{
			Toast.makeText(this.adapter.context, "您尚未登陆，不能添加自选！", Toast.LENGTH_SHORT).show();
		}
		else
		{
			String user_id = user.getUserid();
			Parameter param = new Parameter();
			param.addParameter("funcid", "205010");
			param.addParameter("user_id", user_id);
			param.addParameter("industry_code", entity.getIndustry_code());
			param.addParameter("operate_type", "0");
			// The row entity itself, not a copy, travels under "entity" so the task has the full
			// row along with the industry code.
			param.addParameter("entity", entity);
			AddOptionalTradeTask addAlertTask = new AddOptionalTradeTask(param);
			((BasicActivity) this.adapter.context).startTask(addAlertTask);
		}

	}

}
