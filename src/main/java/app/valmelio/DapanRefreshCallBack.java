/*
 * UI-side handler for DapanInfoScheduler's message: it hands the received entity to the activity's
 * showStockInfo, then shows a prompt with the index name.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.entitys.ValmelioDapanEntity;

/**
 * Shows the refreshed entity. The Context must be a ValmelioDapanActivity, or the cast throws
 * ClassCastException.
 */
class DapanRefreshCallBack implements CallBack.MessageCallBack {
	
	final DapanInfoScheduler dapanRequest;
	
	DapanRefreshCallBack(DapanInfoScheduler dapanrequest) {
		this.dapanRequest = dapanrequest;
	}

	@Override
	public void handler(Context c, int what, Bundle data) {

		// A missing "dpinfo" entry yields null, which the prompt text below dereferences.
		ValmelioDapanEntity dapan = (ValmelioDapanEntity) data.getSerializable("dpinfo");

		ValmelioDapanActivity valmelio = (ValmelioDapanActivity) c;
		valmelio.showStockInfo(dapan);

		DialogFrame frame = new DialogFrame(c);
		frame.prompt("大盘" + dapan.getStock_name() + "数据已刷新");

	}

}
