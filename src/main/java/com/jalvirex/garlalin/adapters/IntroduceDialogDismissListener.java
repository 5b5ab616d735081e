package com.jalvirex.garlalin.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

import app.account.InfoProductManager;

import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.entitys.InformationProductEntity;

class IntroduceDialogDismissListener implements View.OnClickListener
{
	final SharedPreferences preferences;
	final Short productId;
	final Dialog dialog;
	final ProductIntroduceClickListener parent;

	IntroduceDialogDismissListener(ProductIntroduceClickListener parent, SharedPreferences preferences, Short productId, Dialog dialog)
	{
		this.parent = parent;
		this.preferences = preferences;
		this.productId = productId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		Editor editor = preferences.edit();
		// Same "is_read_" + id key that ProductIntroduceClickListener reads, so once this is set a
		// later tap on that product skips the dialog.
		editor.putInt("is_read_" + productId, 1);
		editor.commit();
		Intent intent = null;
		InformationProductEntity product = InfoProductManager.getInstance().getProductById(productId);
		// Only a known product whose full-read flag is not '1' opens ExpressActivity; a null
		// product or a flag of '1' falls to InfoSubscriptionActivity.
		if (product != null && product.getFullRead() != '1')
		{
			intent = new Intent(this.parent.adapter.context, ExpressActivity.class);
		}
		else
		{
			intent = new Intent(this.parent.adapter.context, InfoSubscriptionActivity.class);
		}
		intent.putExtra("productName", parent.productName);
		intent.putExtra("product_id", String.valueOf(productId));
		intent.putExtra("date", parent.date);
		this.parent.adapter.context.startActivity(intent);
		// The dialog was created on the adapter's context, so it is closed after the activity
		// start rather than before.
		dialog.dismiss();
	}
}
