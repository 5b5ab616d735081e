/*
 * Drives the watchlist edit mode of PriceActivity. The click handler enters and leaves editing,
 * selects or clears all rows, and opens confirmation dialogs for sorting and deleting. The dialog
 * listeners in this package receive this object and read its priceActivity field, which onClick
 * assigns before it opens each dialog. deleteStocks hands removed stocks to a background
 * DeleteStocksThread.
 */
package app.price.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

public class PriceEditListener extends ListenerControllerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener
{
	/**
	 * Package-visible so that the dialog listeners can reach the activity. It is reassigned from
	 * getContext() on every click or item tap.
	 */
	PriceActivity priceActivity;

	public void deleteStocks(List infoList)
	{
		// Starts a new thread on each call and returns at once, so the server requests may still
		// be running while the caller updates the local list.
		new DeleteStocksThread(this, infoList).start();
	}

	@Override
	public void register(int kind, View view)
	{
		switch (kind)
		{
		case 7974913:
			view.setOnClickListener(this);
			break;
		// The view is cast to ListView without a check, so a GridView or any other view registered
		// with this kind throws ClassCastException.
		case 7974916:
			((ListView) view).setOnItemClickListener(this);
			break;

		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id)
	{
		priceActivity = (PriceActivity) getContext();
		switch (parent.getId())
		{
		case R.id.optionCustomListView:
			break;
		}
	}

	@Override
	public void onClick(View v)
	{
		priceActivity = (PriceActivity) getContext();
		
		if (v.getId() == R.id.market_refresh)
		{
		}
		// 行情查询
		if (v.getId() == R.id.market_search)
		{
			Intent intent = new Intent(priceActivity, SearchStockActivity.class);
			priceActivity.startActivity(intent);
		}
		if (v.getId() == R.id.price_edit_btn)
		{
			// Enters edit mode: shows the popup below the tapped button, swaps the edit button for
			// back, hides refresh and search, and shows sorting. Delete stays unclickable until
			// rows are checked.
			priceActivity.editPopup.showAsDropDown(v);
			priceActivity.editButton.setVisibility(View.GONE);
			priceActivity.backButton.setVisibility(View.VISIBLE);
			priceActivity.refreshButton.setVisibility(View.GONE);
			priceActivity.searchButton.setVisibility(View.GONE);
			priceActivity.sortLayout.setVisibility(View.VISIBLE);
			priceActivity.deleteLayout.setClickable(false);
			PriceActivity.getInstance().titleText.setText("自选股编辑");
		}

		if (v.getId() == R.id.goback_btn)
		{
			// Leaving edit mode reverses those visibilities and clears every row's check and the
			// select-all box, so the next edit session starts with nothing selected.
			priceActivity.editPopup.dismiss();
			PriceActivity.getInstance().titleText.setText("行情");
			priceActivity.backButton.setVisibility(View.GONE);
			priceActivity.editButton.setVisibility(View.VISIBLE);
			priceActivity.refreshButton.setVisibility(View.VISIBLE);
			priceActivity.searchButton.setVisibility(View.VISIBLE);
			priceActivity.sortLayout.setVisibility(View.GONE);
			//set check as false
			for(int j = 0; j < priceActivity.stockList.size(); j++){
				((PriceInfo) priceActivity.stockList.get(j)).setCheckBoxBooean(false);
			}
			priceActivity.checkAllBox.setChecked(false);
			priceActivity.deleteText.setText("删除");
			priceActivity.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
			PriceOptionalActivity.getInstance().initViews();
		}

		if (v.getId() == R.id.price_mian_sort)
		{
			
			new AlertDialog.Builder(priceActivity).setTitle("确认按市场及名称排序？")
					.setPositiveButton("确认", new SortConfirmListener(this))
					.setNegativeButton("取消", new SortCancelListener(this))
					.create().show();
			
		}
		//全选
		if (v.getId() == R.id.check_layout)
		{
			// The branch is chosen from the select-all box's state before the toggle below. If the
			// box is unchecked, every row is selected and the delete label shows the row count;
			// for example, five rows append (5). The toggle runs afterwards, so the box ends up in
			// the opposite state.
			if (!priceActivity.checkAllBox.isChecked())
			{
				for(int j = 0; j < priceActivity.stockList.size(); j++){
					((PriceInfo) priceActivity.stockList.get(j)).setCheckBoxBooean(true);
				}
				priceActivity.deleteText.setText("删除("+priceActivity.stockList.size()+")");
				priceActivity.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_img);
				priceActivity.deleteLayout.setClickable(true);
			} else {
				for(int j = 0; j < priceActivity.stockList.size(); j++){
					((PriceInfo) priceActivity.stockList.get(j)).setCheckBoxBooean(false);
				}
				priceActivity.deleteText.setText("删除");
				priceActivity.deleteIcon.setImageResource(R.drawable.mystocks_stocks_delete_gray_img);
				priceActivity.deleteLayout.setClickable(false);
			}
			priceActivity.checkAllBox.toggle();
			priceActivity.optionalAdapter.notifyDataSetChanged();
		}
		
		if (v.getId() == R.id.delet_layout)
		{
			// The dialog opens only when at least one row is checked; with none checked, the tap
			// does nothing.
			int count = 0;
			for(int j = 0; j < priceActivity.stockList.size(); j++){
				if(((PriceInfo) priceActivity.stockList.get(j)).isCheckBoxBooean()){
					count++;
				}
			}
			if (count > 0)
			{
				new AlertDialog.Builder(priceActivity).setTitle("确认删除？")
						.setPositiveButton("确认", new DeleteConfirmListener(this))
						.setNegativeButton("取消", new DeleteCancelListener(this)).create()
						.show();
			}
		}
	}
}
