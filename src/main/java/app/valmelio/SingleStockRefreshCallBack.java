package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;

class SingleStockRefreshCallBack implements CallBack.MessageCallBack {

	final SingleStockCallBack owner;

	SingleStockRefreshCallBack(SingleStockCallBack singleStockCallBack) {
		owner = singleStockCallBack;
	}

	@Override
	public void handler(Context ctx, int mId, Bundle b) {
		// The context must be a ValmelioSingleActivity, or the cast throws. The sender always
		// puts an entity under this key.
		ValmelioSingleEntity singleinfo = (ValmelioSingleEntity) b.getSerializable("singleinfo");
		((ValmelioSingleActivity) ctx).showStockInfo(singleinfo);
		new DialogFrame(ctx).prompt("个股" + singleinfo.getStock_name() + "数据已刷新");
	}
}
