/*
 * Function id and field names for paging the news list: a date range, the current page, rows per
 * page, a title and a creation date.
 */
package app.protocol.keys;

/**
 * @说明 : 资讯查询相关KEY
 * 
 */
public class NewsQueryKeys
{
    /** 资讯列表查询 */
    public final static String newsListFuncId   = "205025";

    /**
     * These date key texts are the same as the date keys in StockQueryKeys.
     */
    public final static String startDateKey     = "start_date";

    public final static String endDateKey       = "end_date";

    public final static String curPageKey       = "cur_page";

    public final static String rowNumKey        = "row_num";
    
    public final static String titleKey         = "title";
    
    public final static String createDateKey    = "create_date";
}
