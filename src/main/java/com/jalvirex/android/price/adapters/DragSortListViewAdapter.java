/*
 * Binds a list of PriceInfo items to rows of the layout passed to the constructor. Each row has a
 * drag handle, a name, a code, a checkbox and a remove image. getView inflates a row only when no
 * recycled view is given, keeps the row's views in a ViewHolder stored as its tag, and on every
 * bind attaches new click listeners that carry the current position. The other overrides only
 * delegate to ArrayAdapter, so insert, remove and getPosition act on the list passed to the
 * constructor.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

public class DragSortListViewAdapter extends ArrayAdapter<PriceInfo>
{

	private LayoutInflater mInflater;
	private int resourceId;

	/**
	 * Static, so every instance of this adapter shares this one slot; after each getView it holds
	 * the holder of the row that was just bound.
	 */
	public static ViewHolder mListItemView;

	PriceActivity mActivity;

	public final class ViewHolder
	{
		public ImageView dragHandle;
		public TextView name;
		public TextView code;
		public ImageView clickRemove;

		public RelativeLayout checkLayout;

		public CheckBox checkBox;

	}

	public DragSortListViewAdapter(Context context, int resource, List<PriceInfo> objects)
	{

		super(context, resource, objects);

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resourceId = resource;

		// Fetched once at construction from PriceActivity.getInstance(), not from the context
		// argument.
		mActivity = PriceActivity.getInstance();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		if (convertView == null)
		{

			mListItemView = new ViewHolder();

			convertView = mInflater.inflate(resourceId, null);

			mListItemView.dragHandle = (ImageView) convertView.findViewById(R.id.drag_handle);
			mListItemView.name = (TextView) convertView.findViewById(R.id.text);
			mListItemView.code = (TextView) convertView.findViewById(R.id.code);

			mListItemView.clickRemove = (ImageView) convertView.findViewById(R.id.click_remove);

			mListItemView.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			mListItemView.checkLayout = (RelativeLayout) convertView.findViewById(R.id.check_relativeLayout);

			convertView.setTag(mListItemView);
		}
		else
		{

			mListItemView = (ViewHolder) convertView.getTag();
		}

		// A new listener is built on each bind so that a recycled row reports its current
		// position, not the one it was inflated for. The checkbox and the layout around it share
		// this listener, so a tap on either reaches the same handler.
		final CheckBoxClickListener itemClickListener = new CheckBoxClickListener(this, position);

		mListItemView.checkBox.setOnClickListener(itemClickListener);
		
		mListItemView.checkLayout.setOnClickListener(itemClickListener);

		// The checked state is read from the item on every bind, so a recycled row never keeps the
		// checkbox state of the item it showed before.
		mListItemView.checkBox.setChecked(getItem(position).isCheckBoxBooean());
		mListItemView.name.setText(getItem(position).getName());
		mListItemView.code.setText(getItem(position).getCode());
		// The remove image gets its own listener, also built with this adapter and the current
		// position.
		mListItemView.clickRemove
				.setOnClickListener(new PinToTopClickListener(this, position));

		return convertView;
	}

	@Override
	public Context getContext()
	{

		return super.getContext();
	}

	@Override
	public int getCount()
	{

		return super.getCount();
	}

	@Override
	public PriceInfo getItem(int position)
	{

		return super.getItem(position);
	}

	@Override
	public void insert(PriceInfo object, int index)
	{

		super.insert(object, index);
	}

	@Override
	public void remove(PriceInfo object)
	{

		super.remove(object);
	}

	@Override
	public int getPosition(PriceInfo item)
	{

		return super.getPosition(item);
	}

}
