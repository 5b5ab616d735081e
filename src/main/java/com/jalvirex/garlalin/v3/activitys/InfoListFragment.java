/*
 * Shows a paged article list for category "3" and merges each server batch into the shared
 * articles list. initData shows the cached list, then requests the first page under status 16.
 * Pull-to-refresh asks for page 1 of 10 under status 4, and load-more asks for the next page under
 * status 256. Results come back through onProgress, which picks a merge by that status, refreshes
 * the adapter and hides the loading indicators; onEvent only hides them.
 */
package com.jalvirex.garlalin.v3.activitys;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.adapters.InfoSingleAdapter;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.http.Parameters;
import com.jalvirex.garlalin.v3.ui.MyListview;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.information.ThirdChannelList;

import java.util.ArrayList;
import java.util.List;

public class InfoListFragment extends BaseInfoFragment {

    /**
     * Backs the adapter, so each change must be followed by notifyDataSetChanged; it starts as the
     * cached "infoSingleList" value.
     */
    List articles;

    @Override
    public View createView(LayoutInflater inflater) {
        // The category is set while the view is created, before any request reads getCategory.
        setCategory("3");
        return inflater.inflate(R.layout.info_listview_single_v3, null);
    }

    @Override
    public void bindEvents() {
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new InfoItemClickListener(this));
    }

    @Override
    public void clearAndReload() {
        if(articles != null){
            articles.clear();
        }
        // The adapter learns the list is empty before the reload, so it shows no stale rows while
        // waiting.
        adapter.notifyDataSetChanged();
        refreshNewer();
    }

    @Override
    public void initData() {
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        articles =  (ArrayList) getCacheValue("infoSingleList");
        adapter = new InfoSingleAdapter(getActivity().getApplicationContext(), articles);
        listView.setAdapter(adapter);
        // The first request uses status 16 and carries no page number.
        requestData(new ThirdChannelList(), 16, buildPagingParams());
    }

    @Override
    public void findViews(View view) {
        listView = (MyListview) view.findViewById(R.id.lv_single);
        listView.setPullLoadEnable(true);
        progressBar = (ProgressBar) view.findViewById(R.id.pb);
    }

    @Override
    public void onEvent(int status, Object data) {
        listView.stopLoadMore();
        listView.stopRefresh();
        progressBar.setVisibility(View.GONE);
        if(listView.getVisibility() == View.GONE){
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(int currentStatus, Object data) {
        List newDatas = (List) data;
        // Initial page: appends only articles not yet listed, keeping server order.
        if(currentStatus == 16){
            for(InfoListEntity article : (List<InfoListEntity>)newDatas){
                if(!articles.contains(article)){
                    articles.add(article);
                }
            }
        }else if(currentStatus == 4){
            // Newer page: walking backwards and inserting at 0 keeps the batch order at the top.
            // Example: list [x] and batch [a,b] insert b, then a, giving [a,b,x].
            for(int i=newDatas.size()-1; i>=0; i--){
                InfoListEntity article = (InfoListEntity) newDatas.get(i);
                if(! articles.contains(article)){
                    articles.add(0, article);
                }
            }
        }else if(currentStatus == 256){
            // Older page is appended as is, with no duplicate check.
            articles.addAll(newDatas);
        }else{
            // Any other status replaces the whole list with the batch.
            articles.clear();
            articles.addAll(newDatas);
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        listView.stopRefresh();
        progressBar.setVisibility(View.GONE);
        if(listView.getVisibility() == View.GONE){
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshNewer(){
        String strProductDate = "";
        StringBuilder productDate = new StringBuilder();
        // For a set product id, product_and_date is "id,startDate,endDate", and the id must parse
        // as an integer. With no product id, the helper's default string is used instead.
        if(Utilities.isEmptyAsString(getProductId())) {
            strProductDate = SubscriptionHelper.getDefaultProductIdAndDates(5);
        }else{
            String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(getProductId()));
            productDate.append(getProductId());
            productDate.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            productDate.append(endDate);
            strProductDate = productDate.toString();
        }
        Parameters params = new Parameters();
        DebugLog.log("strProductDate",strProductDate);
        params.addParameter("funcid", "205046");
        params.addParameter("keyword", getKeyword());
        params.addParameter("category", getCategory());
        params.addParameter("product_and_date", strProductDate);
        params.addParameter("cur_num", "1");
        params.addParameter("page_num", "10");
        requestData(new ThirdChannelList(), 4, params);
    }

    /**
     * Parameters for the first page: the user's subscription string and the category only, with no
     * keyword or page number.
     */
    public Parameters buildPagingParams() {
        String strProductDate = SubscriptionHelper.getUserProductIdAndDate();
        Parameters params = new Parameters();
        params.addParameter("funcid", "205046");
        params.addParameter("product_and_date", strProductDate);
        params.addParameter("category", getCategory());
        return params;
    }

    @Override
    public void loadOlder(){
        // With nothing loaded there is no page to continue from, so only the load-more indicator
        // is stopped.
        if(articles == null || articles.isEmpty()){
            listView.stopLoadMore();
            return;
        }
        String curNum;
        String strProductDate = "";
        int currentNum = articles.size();
        // The current page is read from the last article and the page count from the first.
        // Example: cur_page 2 and total_page 5 request cur_num "3"; cur_page 5 of 5, or total_page
        // 0, requests nothing.
        int cur_page = ((InfoListEntity)articles.get(currentNum -1)).getCur_page();
        int total_page = ((InfoListEntity)articles.get(0)).getTotal_page();
        StringBuilder productDate = new StringBuilder();
        // Unlike refreshNewer, an unset product id falls back to the user's own subscription
        // string here.
        if(Utilities.isEmptyAsString(getProductId())) {
            strProductDate = SubscriptionHelper.getUserProductIdAndDate();
        }else{
            String endDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(getProductId()));
            productDate.append(getProductId());
            productDate.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            productDate.append(endDate);
            strProductDate = productDate.toString();
        }
        if(total_page!=0 && cur_page != total_page) {
            curNum = String.valueOf(++cur_page);
            Parameters params = new Parameters();
            params.addParameter("funcid", "205046");
            params.addParameter("category", getCategory());
            params.addParameter("cur_num", curNum);
            params.addParameter("product_and_date", strProductDate);
            requestData(new ThirdChannelList(), 256, params);
        }else{
            listView.stopLoadMore();
        }
    }

}
