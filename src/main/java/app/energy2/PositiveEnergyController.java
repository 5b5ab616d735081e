/*
 * Drives the paged energy list in an EnergyFragment: it opens an article when a row is tapped, and
 * it loads the next page when the user stops scrolling at the bottom. The scroll handler reads the
 * last cached entry's page fields and starts a PositiveListRequestThread. That thread closes the
 * "loading_ok" gate and calls loadPositiveList, which posts the request, builds EnergyEntity rows
 * and hands them to PositiveListUiUpdater on the UI thread. The updater appends the rows to
 * "positiveEnergyList" and opens the gate again. setFragment, setFooterView and setListView must
 * be called before the first scroll event, because both handlers use these fields.
 */
package app.energy2;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import app.energy.PositiveBottomRequest;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class PositiveEnergyController extends ListenerControllerAdapter implements AbsListView.OnScrollListener,AdapterView.OnItemClickListener{

    DataCache dataCache = DataCache.getInstance();
    /**
     * Shared with the request thread and the UI updater: the page list "positiveEnergyList" and
     * the "loading_ok" gate are read and written through this cache.
     */
    MemberCache memberCache = dataCache.getCache();
    private ListView listView;
    private ListView secondListView;
    private int firstVisibleItem;
    EnergyFragment fragment;
    private View footerView;
    /**
     * Set from "tag_np" before each page request; if the tag is neither "positive" nor "negative",
     * the value from the previous request is reused (null at first).
     */
    private String direction;
    /**
     * ITEM_CLICK and SCROLL are the ids that register() receives; each one selects which listener
     * is attached to the ListView.
     */
    public static final int ITEM_CLICK = 5;
    public static final int SCROLL = 6;

    public void setFragment(EnergyFragment fragment) {
        this.fragment = fragment;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * Unknown ids are ignored. For both ids the view must be a ListView, or the cast throws.
     */
    @Override
    public void register(int viewId, View view) {
        switch (viewId) {
            case ITEM_CLICK://listView条目点击
                ((ListView)view).setOnItemClickListener(this);
                break;
            case SCROLL:
                ((ListView)view).setOnScrollListener(this);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList plist = (ArrayList) memberCache.getCacheItem("positiveEnergyList");
        // Positions past the cached entries, such as the footer row at index 10 after 10 entries,
        // open nothing.
        if(position >= plist.size()){
            return;
        }
        // Trimmed because the id is compared as a string; ids other than "2", "3", "4" and "14"
        // leave productName null.
        String product_id = ((EnergyEntity) plist.get(position)).getProduct_id().trim();
        String productName = null;
        if(product_id.equals("2")){
            productName = "上证早知道";
        }else if(product_id.equals("3")){
            productName = "上证决策参考";
        }else if(product_id.equals("4")){
            productName = "上证实时速递";
        }else if(product_id.equals("14")){
            productName = "上证盘前宝";
        }

            Intent intent = new Intent(fragment, InfoActivity.class);
            // The article id is sent as an int, so a non-numeric id throws NumberFormatException
            // here.
            intent.putExtra("article_id", Integer.parseInt(((EnergyEntity) plist.get(position)).getArticle_id()));
            intent.putExtra("product_id", product_id);
            intent.putExtra("productName", productName);
            fragment.startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView view,int scrollState) {
        String load = memberCache.getStringCacheItem("loading_ok");

        ArrayList list = (ArrayList) memberCache.getCacheItem("positiveEnergyList");
        //滚动到底部，加载更多
        if((view.getLastVisiblePosition()+1)==view.getCount() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE){
            DebugLog.debug("滚动最低端",view.getLastVisiblePosition()+"");
            // The footer is added at most once, and the selection jumps to it so the loading row
            // is on screen.
            if(listView.getFooterViewsCount()==0){
                listView.addFooterView(footerView);
                listView.setSelection(listView.getCount() - 1);
            }
            DebugLog.debug("-----------ok",load);
            // "loading_ok" is cleared by PositiveListRequestThread and set back by
            // PositiveListUiUpdater after a merge (or by loadPositiveList when no page came), so
            // no new page is requested until the last one has been appended.
            if(load.equals("loading_ok")){//加载结束
                int i = list.size() - 1;//i为集合的最后一个元素的位置
                // At least two entries are needed (i >= 1), so a list of zero or one entry never
                // asks for another page.
                if(i >= 1 && i < list.size()) {
                    // Every row carries the page fields from its response, so the last row tells
                    // how far paging has reached.
                    String temp = ((EnergyEntity) list.get(i)).getCur_page();
                    String pagecount = ((EnergyEntity) list.get(i)).getTotal_page();
                    //用于加载更多

                    String date_term = memberCache.getStringCacheItem("tag_deadline");
                    String type = memberCache.getStringCacheItem("tag_np");
                    if(type.equals("positive")){
                        direction = "0";
                    }else if(type.equals("negative")){
                        direction = "1";
                    }
                    DebugLog.debug("-------",temp+"--"+pagecount);
                    // The page values are compared as strings: cur_page "2" with total_page "5"
                    // requests page "3"; equal values mean the last page has been loaded.
                    if(!temp.equals(pagecount)){//没有加载到最后一页
                        String curpage = String.valueOf(Integer.parseInt(temp)+1);
                        String product_and_date = SubscriptionHelper.getUserProductIdAndDate();
                        // The same Parameter object is handed to both the task scheduler and the
                        // thread, and loadPositiveList adds the user parameters to it.
                        Parameter param = new Parameter();
                        param.addParameter("funcid","205019");
                        param.addParameter("direction",direction);
                        param.addParameter("date_term",date_term);
                        param.addParameter("cur_page",curpage);//页面页码，列表中最后一页的cur_page值+1
                        param.addParameter("product_and_date",product_and_date);
                        param.addParameter("row_num","10");
                        getTaskScheduler().start(new PositiveBottomRequest(param));//start异步请求方法（）。
                        //开启线程请求数据
                        new PositiveListRequestThread(this, param).start();

                    }else{
                        // On the last page the footer is removed if present and a toast tells the
                        // user there is nothing more.
                        if(listView.getFooterViewsCount()!=0){
                            listView.removeFooterView(footerView);
                        }
                        Toast toast = Toast.makeText(fragment, "亲！已经是最后一页了...", Toast.LENGTH_LONG);
                        toast.show();
                    }
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = visibleItemCount;
        DebugLog.debug("===========",firstVisibleItem+"--"+visibleItemCount+"---"+totalItemCount);
    }

    //异步加载
    public void loadPositiveList(Parameter param) {
        String url = ConfigStore.getInfoUrl();
        UserSession userSession = UserSession.getInstance();
        userSession.addUserParameters(param);
        try {
            HttpRequest httpRequest = new HttpRequest();
            byte[] rdata = httpRequest.post(url, param);//带参数的 post HTTP 请求
            if (rdata != null) {
                // Decodes the body with the charset configured under "system"/"CHARSET".
                String data = new String(rdata, ConfigStore.getConfigValue("system","CHARSET"));
                DebugLog.debug("EnergyPositiveBottomCustRequest--data", data.toString());
                DefaultResults results = new DefaultResults(data);
                int errorNo = results.errorCode();
                String errorMsg = results.errorMessage();
                ArrayList<EnergyEntity> list = null;//封装数据
                ArrayList datalist = new ArrayList();
                if(errorNo == 0){//表示没有错误
                    list = new ArrayList<>();//实例化封装数据
                    // An empty result still delivers an empty list, so the updater appends nothing
                    // and reopens the gate.
                    if(results != null && results.size() > 0){
                        // The do-while reads the row the results are currently on before it calls
                        // next(), so the first row is included.
                        do{
                            EnergyEntity energyEntity = new EnergyEntity();
                            energyEntity.setProduct_id(results.getString("product_id"));
                            energyEntity.setArticle_id(results.getString("article_id"));
                            energyEntity.setTitle(results.getString("title"));
                            energyEntity.setCur_page(results.getString("cur_page"));
                            energyEntity.setArticle_id(results.getString("article_id"));
                            energyEntity.setCode(results.getString("code"));
                            energyEntity.setTotal_page(results.getString("total_page"));
                            energyEntity.setProduct_name(results.getString("product_name"));
                            energyEntity.setPublish_date(results.getString("publish_date"));
                            energyEntity.setUppcent(results.getString("uppcent"));
                            energyEntity.setEnergy_type(results.getString("energy_type"));
                            // The "code" field fills both code and stock_code.
                            energyEntity.setStock_name(results.getString("name"));
                            energyEntity.setStock_code(results.getString("code"));
                            list.add(energyEntity);
                        }while(results.next());

                    }
                    // The list is wrapped as element 0, because PositiveListUiUpdater reads
                    // list.get(0).
                    datalist.add(list);
                        this.deliverResult("true",datalist);
                        return;
                }
            }
        } catch (UnsupportedEncodingException e1) {
        } catch (Exception ex) {
        }
        // No page came: the gate opens again, so a later scroll to the bottom asks once more.
        memberCache.addCacheItem("loading_ok","loading_ok");
    }

    /**
     * When fragment is null nothing is posted, and "loading_ok" stays at "loading_no".
     */
    private void deliverResult(final String type,final ArrayList datalist) {
        if (fragment != null) {
            fragment.runOnUiThread(new PositiveListUiUpdater(this,type,datalist));
        }
    }



}
