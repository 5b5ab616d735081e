/*
 * Shows stock search results or errors on SingleStockSearchActivity, choosing what to do by the
 * what code from ResultDispatchFactory. On success it hides the loading view, unwraps the list,
 * stores it in the activity and its adapter, and refreshes the adapter. An empty list shows the
 * hint view; otherwise the hint is hidden. The two error codes show a prompt dialog. Any
 * exception, including a context that is not that activity, is printed and dropped.
 */
package app.valmelio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.SingleStockSearchActivity;
import com.jalvirex.garlalin.entitys.StockInfoEntity;

import java.util.ArrayList;
import java.util.List;

class ResultDispatchCallBack
        implements CallBack.MessageCallBack {

    final ResultDispatchFactory owner;

    ResultDispatchCallBack(ResultDispatchFactory owner) {
        this.owner = owner;
    }

    @Override
    public void handler(Context context, int what, Bundle data) {
        try {
            DialogFrame dialog = new DialogFrame(context);
            switch (what) {
                case ResultDispatchFactory.RESULT_SUCCESS:
                    // 资讯渲染数据
                    ((SingleStockSearchActivity) context).getLoadingView().setVisibility(View.GONE);
                    // data holds an ArrayList whose single element is the result list, as built by
                    // StockSearchTask and MacroscopicRefreshCallBack.
                    List<StockInfoEntity> results = (List<StockInfoEntity>) ((ArrayList) data.get("data")).get(0);
                    ((SingleStockSearchActivity) context).setResults(results);
                    ((SingleStockSearchActivity) context).getAdapter().setmData(results);
                    ((SingleStockSearchActivity) context).getAdapter().notifyDataSetChanged();
                    // With zero results the hint is shown, and the method returns before reaching
                    // the line that hides it.
                    if (results.size() < 1) {
                        ((SingleStockSearchActivity) context).getHintView().setVisibility(View.VISIBLE);
                        return;
                    }
                    ((SingleStockSearchActivity) context).getHintView().setVisibility(View.GONE);
                    break;
                case ResultDispatchFactory.RESULT_ERROR:
                    dialog.prompt("调用接口异常：错误代码（" + data.get("error_code") + "），异常信息（" + data.get("msg") + "）");
                    break;
                // StockSearchTask sends this code with a null bundle for a null reply, an
                // exception, and result codes -110 and -111, so this branch must not read data.
                case ResultDispatchFactory.RESULT_NETWORK_ERROR:
                    dialog.prompt("网络不给力，请重试");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
