/*
 * Opens the article detail screen for a tapped row of the watched-stock news list, passing the
 * entry's article id, its product id as a string, a product display name and an origin marker as
 * extras.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

/**
 * 自选股item点击事件
 */
class AttentionItemClickListener implements AdapterView.OnItemClickListener {
    final AttentionFragment fragment;

    AttentionItemClickListener(AttentionFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        // Row positions run one ahead of the adapter's list, so position i reads entry i - 1.
        InfoListEntity infoListEntity = (InfoListEntity) fragment.attentionAdapter
                .getAlist().get(i - 1);
        int product_id = infoListEntity.getProduct_id();
        // Only product ids 2, 3, 4 and 14 get a display name; any other id sends a null
        // productName extra.
        String type = null;
        if (product_id == 2) {
            type = "上证早知道";
        } else if (product_id == 3) {
            type = "上证决策参考";
        } else if (product_id == 4) {
            type = "上证实时速递";
        } else if (product_id == 14) {
            type = "上证盘前宝";
        }
        Intent intent = new Intent(fragment.context, InfoActivity.class);
        intent.putExtra("article_id", infoListEntity.getArticle_id());
        intent.putExtra("product_id", String.valueOf(infoListEntity
                .getProduct_id()));
        intent.putExtra("from", "from_mainactivity");
        intent.putExtra("productName", type);
        fragment.context.startActivity(intent);
    }

}
