package app.talvino;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;

/**
 * 自选个股列表：点击行打开该股的 ValmelioSingleActivity。
 */
public class OptionalSingleController extends ListenerControllerAdapter
		implements AdapterView.OnItemClickListener {
	public static final int TYPE_LIST_ITEM = 5;

	@Override
	public void register(int type, View view) {
		if (type == TYPE_LIST_ITEM) {
			((ListView) view).setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ValmelioSingleEntity entity = (ValmelioSingleEntity) parent.getItemAtPosition(position);
		Intent intent = new Intent(getContext(), ValmelioSingleActivity.class);
		intent.putExtra("tradeEntity", entity);
		getContext().startActivity(intent);
	}
}
