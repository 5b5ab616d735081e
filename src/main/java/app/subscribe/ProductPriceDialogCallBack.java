/*
 * Fills the subscribe-product screen with monthly and yearly prices, or shows a non-cancelable
 * alert whose only button closes that screen. On message 0 it reads the PRODUCT_PRICE list that
 * ProductPriceTask cached into the owner's prices field, then fills the views. Messages 1 and 2,
 * or an empty list, show the alert.
 */
package app.subscribe;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.entitys.ProductPriceEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 获取产品价格弹出对话框回调
 */
class ProductPriceDialogCallBack implements CallBack.MessageCallBack {
    final ProductPriceCallBackProvider owner;

    ProductPriceDialogCallBack(ProductPriceCallBackProvider ref) {
        owner = ref;
    }

    public void handler(Context context, int messageID, Bundle bundle) {
        try {
            SubscribeProductActivity dialog = null;
            if (context instanceof SubscribeProductActivity) {
                dialog = (SubscribeProductActivity) context;
            }
            // The alert is prepared up front but shown only on failure paths; setCancelable(false)
            // leaves the finishing button as the only way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setCancelable(false);
            //单击'确定'后关闭对话框，结束Activity
            builder.setNegativeButton("确定", new FinishActivityOnClickListener(this, context));
            switch (messageID) {
                case 0:
                    //从缓存获取产品价格列表
                    owner.prices = (ArrayList) owner.cache.getCacheItem("PRODUCT_PRICE");
                    if (owner.prices == null || owner.prices.size() < 1) {
                        builder.setMessage("很抱歉，该产品价格获取失败，请返回我的订阅，重新进行订阅");
                        AlertDialog dlg = builder.create();
                        dlg.show();
                        return;
                    }
                    for (Iterator i = owner.prices.iterator(); i.hasNext(); ) {
                        ProductPriceEntity pe = (ProductPriceEntity) i.next();
                        // Cycle '0' fills the monthly price and cycle '1' the yearly price; other
                        // cycle codes are skipped. A price of 120.0 shows as "120.0元", since
                        // String.valueOf(double) keeps the decimal.
                        if ('0' == pe.getPriceCycle()) {
                            dialog.getMonthPriceText().setText(String.valueOf(pe.getPrice()) + "元");
                        } else if ('1' == pe.getPriceCycle()) {
                            // For a monthly product the yearly row also presets the order to one
                            // year, so the bill shows the yearly price.
                            if (dialog.isMonthlyProduct()) {//设置默认订阅一年
                                dialog.getSubPackCountText().setText("1年");
                                dialog.getYearCountEdit().setText("1");
                                dialog.getBillCountText().setText(String.valueOf(pe.getPrice()) + "元");
                            }
                            dialog.getYearPriceText().setText(String.valueOf(pe.getPrice()) + "元");
                        }
                    }
                    break;
                case 1:
                case 2:
                    builder.setMessage("很抱歉，该产品价格获取失败，请返回我的订阅，重新进行订阅");
                    AlertDialog dlg = builder.create();
                    dlg.show();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
