/*
 * Opens InfoActivity for a tapped article. It passes the article id, the product id as a string, a
 * fixed origin marker and a display name chosen from the product id.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

class InfoItemClickListener implements AdapterView.OnItemClickListener {

    final InfoListFragment fragment;

    InfoItemClickListener(InfoListFragment rzryFragment) {
        fragment = rzryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row is one ahead of its list index, so row 1 reads articles index 0.
        int product_id = ((InfoListEntity)fragment.articles.get(position - 1)).getProduct_id();
        String productName = null;
        // Only ids 2, 3, 4 and 14 get a name; any other id leaves productName null, and that null
        // is still put into the intent.
        switch (product_id) {
            case 2:
                productName = "上证早知道";
                break;
            case 3:
                productName = "上证决策参考";
                break;
            case 4:
                productName = "上证实时速递";
                break;
            case 14:
                productName = "上证盘前宝";
                break;
        }
        Intent intent = new Intent(fragment.context, InfoActivity.class);
        intent.putExtra("article_id", ((InfoListEntity)fragment.articles.get(position - 1)).getArticle_id());
        intent.putExtra("product_id", String.valueOf(((InfoListEntity)fragment.articles.get(position - 1)).getProduct_id()));
        intent.putExtra("from", "from_mainactivity");
        intent.putExtra("productName", productName);
        fragment.context.startActivity(intent);
    }
}
