/*
 * Builds article search and next-page requests, sends them with HttpPostTask and turns reply rows
 * into InfoListEntity objects. searchInfo always asks for page 1 with a page size of 10 and passes
 * the reply to ListResultHandler. loadMore works out the next page from the last item already
 * shown and uses ListResultCallback, or answers the Handler at once when no page is left. Both
 * requests carry a product_and_date string taken from SubscriptionHelper.
 */
package app.information;

import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.InfoListEntity;
import com.jalvirex.garlalin.tools.SubscriptionHelper;
import com.jalvirex.garlalin.v3.http.HttpPostTask;
import com.jalvirex.garlalin.v3.http.Parameters;

import java.util.ArrayList;
import java.util.List;

public class InfoListService {

    public void searchInfo(String keyword, Handler handler) {
        new HttpPostTask().execute(buildParameters(keyword), new ListResultHandler(this, handler));
    }

    String getCategoryId() {
        return "";
    }

    public void loadMore(InfoListEntity lastInfo, String keyword, Handler handler) {
        // With no last item, these defaults make the request ask for page 1 (curPage 0 plus 1).
        int curPage = 0;
        int totalPage = 10;
        if (lastInfo != null) {
            curPage = lastInfo.getCur_page();
            totalPage = lastInfo.getTotal_page();
        }

        StringBuilder subscription = new StringBuilder();
        String productAndDate;
        // With no category id, the user's own product and date string is sent. Otherwise the
        // string is the category id, the default subscription date and that category's end date,
        // joined by commas.
        if(Utilities.isEmptyAsString(getCategoryId())) {
            productAndDate = SubscriptionHelper.getUserProductIdAndDate();
        } else {
            String endSubDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(this.getCategoryId()).intValue());
            subscription.append(this.getCategoryId());
            subscription.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
            productAndDate = subscription.append(endSubDate).toString();
        }

        // Paging stops when the total is 0 or the last page has been reached. For example, current
        // page 3 of 5 asks for cur_num 4, while page 5 of 5 goes to the else branch.
        if(totalPage != 0 && curPage != totalPage) {
            String curNum = String.valueOf(curPage + 1);
            Parameters parms = new Parameters();
            parms.addParameter("funcid", "205046");
            parms.addParameter("category", "");
            parms.addParameter("cur_num", curNum);
            parms.addParameter("keyword", keyword);
            parms.addParameter("product_and_date", productAndDate);
            new HttpPostTask().execute(parms, new ListResultCallback(this, handler));
        } else {
            // No request is made here: an empty list with what 1000 is queued straight to the
            // Handler.
            List infos = new ArrayList();
            Message m = new Message();
            m.obj = infos;
            m.what = 1000;
            handler.sendMessage(m);
        }
    }


    public Parameters buildParameters(String keyword) {
        String subscription = SubscriptionHelper.getUserProductIdAndDate();
        Parameters params = new Parameters();
        params.addParameter("funcid", "205046");
        params.addParameter("product_and_date", subscription);
        params.addParameter("category", "");
        params.addParameter("keyword", keyword);
        params.addParameter("cur_num", "1");
        params.addParameter("page_num", "10");
        return params;
    }

    public List parseList(Object dataObject) {
        DefaultResults results = (DefaultResults) dataObject;
        List dataList = new ArrayList();
        // The size check is needed because the do-while reads a row before it calls next(); empty
        // results give an empty list.
        if (results.size() > 0) {
            do {
                InfoListEntity info = new InfoListEntity();
                info.setTitle(results.getString("title"));
                info.setCategory(results.getInteger("category"));
                info.setArticle_id(results.getInteger("article_id"));
                info.setCur_page(results.getInteger("cur_page"));
                info.setTotal_page(results.getInteger("total_page"));
                info.setStock_codes(results.getString("stock_codes"));
                info.setTime(results.getString("publish_date"));
                info.setProduct_id(results.getInteger("product_id"));
                info.setDirection(results.getInteger("direction"));
                info.setKeyword(results.getString("keyword"));
                info.setIndex_ids(results.getString("index_ids"));
                dataList.add(info);
            } while(results.next());
        }
        return dataList;
    }
}
