/*
 * Handles a tap on an index row by checking the session user, building a request Parameter and
 * handing it to AddZixuanTask through the hosting activity. The adapter supplies only the context.
 * That context must be a BasicActivity for the cast in the last step to succeed. The task receives
 * the request fields and also the copied entity under "entity".
 */
package com.jalvirex.garlalin.adapters;

import android.view.View;
import android.widget.Toast;

import app.account.UserSession;
import app.valmelio.AddZixuanTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

/**
 * Adds an index row to the user's watch list. The row is first copied into a
 * ValmelioSingleEntity, the type the single-stock listeners pass as "entity".
 */
class AddDapanSelfSelectListener implements View.OnClickListener
{
	final ValmelioDapanAdapter adapter;
	final ValmelioDapanEntity entity;

	AddDapanSelfSelectListener(ValmelioDapanAdapter adapter,ValmelioDapanEntity entity)
	{
		this.adapter=adapter;
		this.entity=entity;
	}

	@Override
	public void onClick(View v)
	{
		UserEntity user=UserSession.getInstance().getUser();
		// A missing user, or a user whose id is null, counts as not logged in: only a toast is
		// shown and no task is started.
		if(null==user||null==user.getUserid())
		Toast.makeText(this.adapter.context,"您尚未登陆，不能添加自选！",Toast.LENGTH_SHORT).show();
		else{
			// Fields are copied one by one, so any field of the index entity not named below is
			// left unset on the copy that travels with the request.
			ValmelioSingleEntity entityRes=new ValmelioSingleEntity();
	    	entityRes.setMarket_code(entity.getMarket_code());
	    	entityRes.setStock_code(entity.getStock_code());
	    	entityRes.setStock_name(entity.getStock_name());
	    	entityRes.setChange(entity.getChange());
	    	entityRes.setCode_type(entity.getCode_type());
	    	entityRes.setCurrent_price(entity.getCurrent_price());
	    	entityRes.setFlowvalue(entity.getFlowvalue());
	    	entityRes.setGdp(entity.getGdp());
	    	entityRes.setNetW(entity.getNetW());
	    	entityRes.setOpening_price(entity.getOpening_price());
	    	entityRes.setPe(entity.getPe());
	    	entityRes.setZuiGaoJia(entity.getZuiGaoJia());
	    	entityRes.setZuiDiJia(entity.getZuiDiJia());
	    	entityRes.setZongLiang(entity.getZongLiang());
	    	entityRes.setYesterday_price(entity.getYesterday_price());
			// The string fields below are read from the original index entity, not the copy; both
			// hold the same market, code and name.
			String user_id=user.getUserid();   
			Parameter param=new Parameter();
	        param.addParameter("funcid","205009");
	        param.addParameter("user_id",user_id);       
	        param.addParameter("stock_code", entity.getStock_code());  
	        param.addParameter("operate_type", "0");  
	        param.addParameter("stock_name", entity.getStock_name());
	        param.addParameter("market", entity.getMarket_code()); 
	        // The copy goes under "entity", matching the ValmelioSingleEntity type the
	        // single-stock listeners put there, so the task sees one type from all of them.
	        param.addParameter("entity", entityRes); 
	        // The task is started, not run here; the click returns before any result, and a
	        // context that is not a BasicActivity fails with ClassCastException at the cast.
	        AddZixuanTask addAlertTask=new AddZixuanTask(param);
			((BasicActivity)this.adapter.context).startTask(addAlertTask);
		}
	
	}

}
