/*
 * Builds the same industry add request as AddIndustryListener, with funcid, user id, industry
 * code, operate_type "0" and the row entity, but for rows of ValmelioTradeAdapter. A logged-in
 * user's request goes to AddOptionalTradeTask; otherwise only a toast appears.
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

class AddIndustrySelfSelectListener implements View.OnClickListener
{
	final ValmelioTradeEntity entity;
	final ValmelioTradeAdapter adapter;

	AddIndustrySelfSelectListener(ValmelioTradeAdapter adapter, ValmelioTradeEntity entity)
	{
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v)
	{
		UserEntity user = UserSession.getInstance().getUser();
		// Both a missing user and a null user id end here with a toast, so the task never sees a
		// null user_id.
		if (null == user || null == user.getUserid())
		{
			Toast.makeText(this.adapter.context, "您尚未登陆，不能添加自选！",
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			String user_id = user.getUserid();
			Parameter param = new Parameter();
			param.addParameter("funcid","205010");
			param.addParameter("user_id",user_id);
			param.addParameter("industry_code",entity.getIndustry_code());
			param.addParameter("operate_type", "0");
			// The entity is passed as is, so the task works on the same object the adapter row
			// holds.
			param.addParameter("entity", entity);
			AddOptionalTradeTask addAlertTask = new AddOptionalTradeTask(param);
			((BasicActivity) this.adapter.context).startTask(addAlertTask);
		}

	}

}
