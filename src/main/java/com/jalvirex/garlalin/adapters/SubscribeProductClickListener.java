/*
 * On a tap on a product in MySubscriptionListAdapter, makes sure payment configuration loading is
 * under way and opens SubscribeProductActivity for that product. The context comes from the
 * adapter's mContext.
 */
package com.jalvirex.garlalin.adapters;

import android.content.Intent;
import android.view.View;

import app.pay.signing.AlipayConfig;
import app.subscribe.AlipayConfigTask;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.entitys.InformationProductEntity;

class SubscribeProductClickListener implements View.OnClickListener
{
	final InformationProductEntity entity;
	final MySubscriptionListAdapter adapter;

	SubscribeProductClickListener(MySubscriptionListAdapter adapter,
			InformationProductEntity entity)
	{
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v)
	{

		AlipayConfig config = AlipayConfig.getConfig();
		// An empty partner id starts AlipayConfigTask, which needs mContext to be a BasicActivity;
		// the click does not wait for it to finish.
		if (Utilities.isEmptyAsString(config.getPartnerId()))
		{
			((BasicActivity) adapter.mContext).startTask(new AlipayConfigTask());
		}

		// The product screen opens in both cases, carrying the entity's product id under
		// "product_id".
		Intent intent = new Intent();
		intent.putExtra("product_id", entity.getProductId());
		intent.setClass(adapter.mContext, SubscribeProductActivity.class);
		adapter.mContext.startActivity(intent);

	}

}
