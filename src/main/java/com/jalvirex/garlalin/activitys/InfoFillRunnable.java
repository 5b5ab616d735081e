/*
 * Fills the article detail screen from the first map in articles, then starts the follow-up
 * network tasks. It does nothing unless flag is "true" and context is exactly an InfoActivity. It
 * sets title, date and HTML body, scrolls to the top, hides the list item layout and shows the
 * detail layout, and records the read. Depending on stock_codes and index_ids it starts at most
 * one quote task (ValmelioSingleTask, ValmelioTradeTask or DapanFetcher). Last it starts
 * OtherPeopleFetcher. Views are looked up on contextActivity, while the text views and articleId
 * come from the activity field.
 */
package com.jalvirex.garlalin.activitys;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.event.R;
import news.ValmelioSingleTask;
import news.ValmelioTradeTask;
import news.DapanFetcher;
import news.OtherPeopleFetcher;
import com.jalvirex.garlalin.tools.CommonUtils;
import com.jalvirex.garlalin.tools.SubscriptionHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * 将资讯数据填充到详情界面，并请求相关行情和其他人还看了的数据
 */
class InfoFillRunnable implements Runnable
{
    /**
     * Supplies the text views, articleId and otherPeopleLayout; recordRead is called on it.
     */
    final InfoActivity activity;
    /**
     * Compared with the literal "true"; any other value skips all work.
     */
    final String flag;
    final Context context;
    /**
     * Only element 0 is read, as a Map keyed by "title", "publish_date", "content", "product_id",
     * "stock_codes", "index_ids" and "article_id".
     */
    final ArrayList articles;
    InfoFillRunnable(InfoActivity activity, String flag, Context context, ArrayList articles)
    {
        this.activity = activity ;
        this.flag = flag;
        this.context = context;
        this.articles = articles;
    }
    
    @Override
    public void run()
    {
        // getClass().equals requires the exact class, so a subclass of InfoActivity passed as
        // context is skipped too.
        if (flag.equals("true") && (context.getClass()).equals(InfoActivity.class))
        { 
                InfoActivity contextActivity;
                 try
                {
                    contextActivity = (InfoActivity) context ;
                    if (contextActivity != null)
                    {
                        contextActivity.findViewById(R.id.share).setVisibility(View.VISIBLE);
                        contextActivity.findViewById(R.id.lay_info).setVisibility(View.VISIBLE);
                        
                        LinearLayout info_item_layout = (LinearLayout) contextActivity.findViewById(R.id.infoitem_layout);
                        LinearLayout lay_info = (LinearLayout) contextActivity.findViewById(R.id.lay_info);
                        
                        ScrollView sv = contextActivity.getScrollView();
                        activity.otherPeopleLayout = (LinearLayout)contextActivity.findViewById(R.id.lay_other_people);
                        LinearLayout lay_stock_information = contextActivity.getStockLayout();
                        ListView listView = contextActivity.getStockListView();
                        // 填充标题
                        activity.titleView.setText((CharSequence) ((Map) articles.get(0)).get("title"));
                        // 填充日期
                        activity.dateView.setText((CharSequence) ((Map) articles.get(0)).get("publish_date"));
                        // 填充内容
                        
                        Spanned spanned = Html.fromHtml((String) ((Map) articles.get(0)).get("content"));
                        // Html.fromHtml turns the stored HTML into styled text instead of showing
                        // raw tags.
                        activity.contentView.setText(spanned);
                        
                        String productId = (String) ((Map) articles.get(0)).get("product_id");
                        // Resets the scroll so a newly filled article opens at its top.
                        sv.scrollTo(0, 0);

                        info_item_layout.setVisibility(LinearLayout.GONE);
                        lay_info.setVisibility(LinearLayout.VISIBLE);
                        
                        activity.recordRead(articles,contextActivity);
                       
                        // A missing stock_codes or index_ids value throws NullPointerException
                        // here, which the catch below does not handle.
                        String stock_codes = ((String) ((Map) articles.get(0)).get("stock_codes")).toString().trim();
                        String index_ids = ((String) ((Map) articles.get(0)).get("index_ids")).toString().trim();
                        // When both lists are empty, no quote request is made and the stock
                        // section stays hidden.
                        if(stock_codes.equals("") && index_ids.equals("")){
                            //如果股票编号和板块id都是空的，不显示相关信息
                            lay_stock_information.setVisibility(LinearLayout.GONE);
                            listView.setVisibility(LinearLayout.GONE);
                        }else{
                            if(!stock_codes.equals(""))
                            {
                                // Substring test, so any list that contains this code goes down
                                // the index branch, even one with other codes in it.
                                if(!stock_codes.contains("SH:000001"))
                                {
                                    //股票编号不是大盘
                                    String stocks = CommonUtils.joinWithPipe(stock_codes, ",").trim();
                                    Parameter p = new Parameter();
                                    p.addParameter("funcno", "20000");
                                    p.addParameter("version", "1");
                                    p.addParameter("stock_list", stocks);
                                    // Field ids requested for each stock in the 20000 quote call.
                                    p.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27");
                                    contextActivity.startTask(new ValmelioSingleTask(p,activity.articleId));
                                }
                                else
                                {
                                    //股票为大盘
                                    if(!index_ids.equals(""))
                                    { // 板块有数据时请求板块行情
                                        // With the market code present, a non-empty index_ids list
                                        // takes priority: the 20100 sector request is sent instead
                                        // of a stock quote.
                                        String bk_list = CommonUtils.joinWithPipe(index_ids, ",").trim();
                                        Parameter p = new Parameter();
                                        p.addParameter("funcno", "20100");
                                        p.addParameter("version", "1");
                                        p.addParameter("bk_list", bk_list);
                                        contextActivity.startTask(new ValmelioTradeTask(p, activity.articleId));
                                    }
                                    else
                                    {
                                        // Same 20000 request as the plain stock case, but its
                                        // result is handled by DapanFetcher.
                                        String stocks = CommonUtils.joinWithPipe(stock_codes, ",").trim();
                                        Parameter p = new Parameter();
                                        p.addParameter("funcno", "20000");
                                        p.addParameter("version", "1");
                                        p.addParameter("stock_list", stocks);
                                        contextActivity.startTask(new DapanFetcher(p, activity.articleId));
                                    }
                                }
                            }
                            else
                            {
                                //如果板块index_ids不为空
                                if(!index_ids.equals(""))
                                {
                                    // Reached only when stock_codes is empty, so the sector
                                    // request is the only quote call.
                                    String bk_list = CommonUtils.joinWithPipe(index_ids, ",").trim();
                                    Parameter p = new Parameter();
                                    p.addParameter("funcno", "20100");
                                    p.addParameter("version", "1");
                                    p.addParameter("bk_list", bk_list);
                                    contextActivity.startTask(new ValmelioTradeTask(p,activity.articleId));
                                }
                            }
                            // Shown whenever a quote request was made; the list view's visibility
                            // is not changed here.
                            lay_stock_information.setVisibility(LinearLayout.VISIBLE);
                        }
                        String product_and_date = "";
                        StringBuilder str_product_and_date = new StringBuilder();
                        // Without an article product id the user's own product/date string is
                        // used; otherwise a string of the form "productId,defaultDate,endDate" is
                        // built.
                        if(Utilities.isEmptyAsString(productId))
                        {
                            product_and_date = SubscriptionHelper.getUserProductIdAndDate();
                        }
                        else
                        {
                            // A non-numeric productId throws NumberFormatException here, which
                            // skips the other-people request while the views and quote task above
                            // have already been set up.
                            String productDate = SubscriptionHelper.getCurrentEndDateText(Integer.valueOf(productId));
                            str_product_and_date.append(productId);
                            // For productId "4" the result reads "4,<default date>,<end date
                            // text>".
                            str_product_and_date.append(",").append(SubscriptionHelper.getDefaultSubscriptionDate()).append(",");
                            str_product_and_date.append(productDate);
                            
                            product_and_date = str_product_and_date.toString();
                        }
                        Parameter p = new Parameter();
                        p.addParameter("funcid", "205052");
                        p.addParameter("article_id", ((Map) articles.get(0)).get("article_id"));
                        // Requests at most five entries for the other-people list, keyed by the
                        // article's own id.
                        p.addParameter("rows", "5");
                        p.addParameter("product_and_date", product_and_date);
                        contextActivity.startTask(new OtherPeopleFetcher(p));
                    }
                }
            catch (NumberFormatException e)
            {
                // Only NumberFormatException is caught; any other exception leaves the runnable.
                e.printStackTrace();
            }
        }
    }
}
