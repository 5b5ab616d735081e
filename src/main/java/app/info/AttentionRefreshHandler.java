/*
 * Handler that rebuilds the attention query from the cached watch lists whenever it receives any
 * message; the message contents are not read. It copies the cached stock and industry lists into
 * the controller and joins them into comma-separated code strings. When both strings are empty it
 * empties the attention view. Otherwise it starts an AttentionListRequest with those codes on the
 * controller's task scheduler.
 */
package app.info;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import news.AttentionListRequest;

import java.util.ArrayList;
import java.util.Map;

class AttentionRefreshHandler extends Handler {
    final InfoPageController controller;
    AttentionRefreshHandler(InfoPageController controller) { this.controller = controller; }
    @Override
    public void handleMessage(Message msg) {
        ArrayList<InfoListEntity> selfDefineList = (ArrayList<InfoListEntity>) controller.memberCache.getCacheItem("attentionList");
        // These assignments overwrite the controller's own fields, so other controller code sees
        // the lists as of the latest message.
        controller.zixuanStockList = (ArrayList<Map<String, String>>) controller.memberCache.getCacheItem("zixuanStockList");
        controller.zixuanTradeList = (ArrayList<Map<String, String>>) controller.memberCache.getCacheItem("zixuanTradeList");
        DebugLog.info("获取关注","开始获取关注  zixuanStockList:" + (controller.zixuanStockList == null ? 0 : controller.zixuanStockList.size()) + "" + "--- zixuanTradeList:"
                + (controller.zixuanTradeList == null ? 0 : controller.zixuanTradeList.size()));
        StringBuffer stockCode = new StringBuffer();
        StringBuffer tradeCode = new StringBuffer();
        if(controller.zixuanStockList != null && controller.zixuanStockList.size() != 0){
            // Each entry is written as market:stock_code, with a comma after every entry but the
            // last; e.g. two entries give "A:1,B:2".
            for(int i = 0 ; i < controller.zixuanStockList.size(); i++){
                if(i == (controller.zixuanStockList.size() - 1)){
                    stockCode.append((controller.zixuanStockList.get(i).get("market") + ":" + controller.zixuanStockList.get(i).get("stock_code")));
                }else {
                    stockCode.append((controller.zixuanStockList.get(i).get("market") + ":" + controller.zixuanStockList.get(i).get("stock_code") + ","));
                }
            }
        }
        if(controller.zixuanTradeList != null && controller.zixuanTradeList.size() != 0){
            // Industries are joined the same way but use only industry_code, e.g. "X,Y".
            for(int i = 0; i < controller.zixuanTradeList.size(); i++){
                if(i == (controller.zixuanTradeList.size() - 1)){
                    tradeCode.append((controller.zixuanTradeList.get(i).get("industry_code")));
                }else {
                    tradeCode.append((controller.zixuanTradeList.get(i).get("industry_code") + ","));
                }
            }
        }
        String codes =  stockCode.toString().trim();
        String trades = tradeCode.toString().trim();
        String productAndDate = SubscriptionHelper.getUserProductIdAndDate();
        // With no stocks and no industries, the cached attention list is cleared in place, the
        // adapter redraws and the attention layout is hidden, and no request is sent.
        if(codes.equals("") && trades.equals("")){
            if(selfDefineList != null){
                selfDefineList.clear();
            }
            controller.infofragment.getAttentionAdapter().notifyDataSetChanged();
            controller.attentionLayout.setVisibility(View.GONE);
        }else {
            Parameter param = new Parameter();
            param.addParameter("funcid", "205046");
            param.addParameter("stock_codes", codes);
            param.addParameter("index_ids", trades);
            param.addParameter("cur_num", "1");
            param.addParameter("product_and_date", productAndDate);
            param.addParameter("page_num", "100");
            // In this branch the handler only starts the request; it does not touch the list or
            // the layout itself.
            controller.getTaskScheduler().start(new AttentionListRequest(param, controller.getContext()));
        }
    }
}
