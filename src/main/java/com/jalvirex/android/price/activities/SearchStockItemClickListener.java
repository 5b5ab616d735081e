package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

class SearchStockItemClickListener implements AdapterView.OnItemClickListener {

    final SearchStockActivity activity;

    SearchStockItemClickListener(SearchStockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        String productName = null;
        // infoList is read at position - 1, so row positions are one ahead of result indexes.
        // Only product ids 2, 3, 4, 13 and 14 get a name; any other id sends a null productName.
        int productID = ((InfoListEntity) activity.infoList.get(position - 1)).getProduct_id();
        if(productID ==2 ){
        	// 早知道
        	productName = "上证早知道";
        }else if(productID ==3 ){
        	// 决策参考
        	productName = "上证决策参考";
        }else if(productID ==4 ){
        	// 实时速递
        	productName = "上证实时速递";
        }else if(productID ==13 ){
        	// 特供专栏
        	productName = "上证特供";
        }else if(productID == 14){
        	// 盘前宝
        	productName = "上证盘前宝";
        }
        // 把文章id传到文章详细资讯界面（产品id+文章id）
        Intent intent = new Intent(activity.getApplicationContext(), InfoActivity.class);
        // The detail screen gets the article id, and the product id as a string.
        intent.putExtra("article_id", ((InfoListEntity) activity.infoList.get(position - 1)).getArticle_id());
        intent.putExtra("product_id", String.valueOf(productID));
        intent.putExtra("productName", productName);
        activity.startActivity(intent);
    }

}
