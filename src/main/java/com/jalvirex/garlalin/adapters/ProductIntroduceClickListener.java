/*
 * Handles a tap on a product row in LatestNewsAdapter. On the first tap for a product it shows an
 * introduction dialog, whose button (IntroduceDialogDismissListener) marks it read and opens the
 * product. Later taps open the product directly. On every tap the current time is recorded as the
 * product's last-read time, both in preferences and on the InfoProductManager entity, and any
 * unread badge in the tapped view is hidden.
 */
package com.jalvirex.garlalin.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.account.InfoProductManager;
import app.account.TimeManager;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ExpressActivity;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;

class ProductIntroduceClickListener implements View.OnClickListener
{

	@Override
	public void onClick(View v)
	{
		// These preferences are handed to the dialog's button listener, so the read flag is
		// written to the same file it is read from here.
		final SharedPreferences preferences = adapter.context.getSharedPreferences("is_read_product_introduce", Context.MODE_PRIVATE);
		// Position indexes the shared static sorted id list, so it must match the list the row was
		// built from; a stale position reads another product's id.
		Short productId = (Short) LatestNewsAdapter.mSortedProductId.get(position);
		int isRead = preferences.getInt("is_read_" + LatestNewsAdapter.mSortedProductId.get(position), 0);
		// An absent key reads as 0, so a product never marked read, for example id 3 with no
		// "is_read_3", gets the dialog.
		if (isRead == 0)
		{// 没有查看过，弹出介绍对话框
			final Dialog dialog = new Dialog(adapter.context);
			dialog.getWindow().setBackgroundDrawableResource(R.color.white);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.product_introduce);
			dialog.setCanceledOnTouchOutside(true);
			Button btnIKnow = (Button) dialog.findViewById(R.id.btn_i_know);
			TextView tvProductInream = (TextView) dialog.findViewById(R.id.tv_product_introduce);
			tvProductInream.setText(adapter.getProductIntroduce(adapter.context, productId));
			// The dialog button gets this listener as parent to reach productName, date and the
			// adapter's context when it opens the product.
			btnIKnow.setOnClickListener(new IntroduceDialogDismissListener(this, preferences, productId, dialog));
			dialog.show();
		}
		else
		{
			Intent intent = null;
			// On this path the activity is picked by product name: exactly the two names checked
			// go to ExpressActivity, and any other name, or an empty one, goes to
			// InfoSubscriptionActivity.
			if (!Utilities.isEmptyAsString(productName) && ("上证实时速递".equals(productName) || "上证特供".equals(productName)))
			{
				intent = new Intent(adapter.context, ExpressActivity.class);
			}
			else
			{
				intent = new Intent(adapter.context, InfoSubscriptionActivity.class);
			}
			intent.putExtra("productName", productName);
			intent.putExtra("product_id", String.valueOf(LatestNewsAdapter.mSortedProductId.get(position)));
			intent.putExtra("date", date);
			adapter.context.startActivity(intent);
		}
		// This runs on both paths, so the last-read time is saved even when only the dialog was
		// shown and no product screen was opened yet.
		String currentDate = Utilities.parseDateTimeToString(TimeManager.getInstance().getCurrentDate(), true);
		SharedPreferences sharedPreferences = adapter.context.getSharedPreferences("last_read_time", Context.MODE_PRIVATE);
		Editor lastTimeEditor = sharedPreferences.edit();
		// The key is the product id as a string, for example "3", in the separate "last_read_time"
		// file.
		lastTimeEditor.putString(String.valueOf(productId), currentDate);
		lastTimeEditor.commit();
		// The badge is looked up inside the tapped view, and hidden only if that view contains
		// one.
		if (v.findViewById(R.id.btn_unread_count) != null)
		{
			v.findViewById(R.id.btn_unread_count).setVisibility(View.GONE);
		}
		
		InfoProductManager manager = InfoProductManager.getInstance();
		// The same time string is set on the manager's product entity so in-memory data matches
		// what was just saved.
		manager.getProductById(productId).setLastreadtime(currentDate);
	}

	final LatestNewsAdapter adapter;
	final int position;
	final String productName;
	final String date;

	ProductIntroduceClickListener(LatestNewsAdapter adapter, int position, String productName, String date)
	{
		this.adapter = adapter;
		this.position = position;
		this.productName = productName;
		this.date = date;
	}
}
