/*
 * Function ids for the stock list and the stock search, and the field names used to filter and
 * page those queries.
 */
package app.protocol.keys;

/** 查询相关KEY */
public class StockQueryKeys
{
    public final static String stockListFuncId    = "205000";
    
    public final static String stockSearchFuncId    = "205046";
    
    public final static String productAndDateKey  = "product_and_date";
    
    /**
     * product_id has the same text as OrderKeys.productIdKey.
     */
    public final static String productIdKey       = "product_id";
    
    public final static String directionKey       = "direction";
    
    public final static String categoryKey        = "category";

    public final static String titleKey           = "title";
    
    public final static String keywordKey         = "keyword";
    
    // 证券代码
    public final static String stockCodesKey      = "stock_codes";
    
    // 指数ID
    public final static String indexIdsKey        = "index_ids";
    
    /**
     * cur_num and page_num are the paging fields; the start and end date keys share their texts
     * with NewsQueryKeys.
     */
    public final static String curNumKey          = "cur_num";
    
    public final static String pageNumKey         = "page_num";
    
    public final static String startDateKey       = "start_date";
    
    public final static String endDateKey         = "end_date";
}
