package price.constants;

/**
 * Screen name strings. STOCK_DETAILS_ACTIVITY_NAME has the same value as
 * PriceRequestConstants.STOCK_DETAILS_ACTIVITY_NAME_KEY.
 */
public class ActivityNames {
    
    // stock activity name
    public static final String STOCK_ACTIVITY_NAME = "StockaAtivity";
    
    // stock_details activity name
    public static final String STOCK_DETAILS_ACTIVITY_NAME = "StockDetailsActivity";
    
    // big stock chart activity name
    public static final String BIG_STOCK_CHART_ACTIVITY_NAME = "BigStockChartActivity";

}
