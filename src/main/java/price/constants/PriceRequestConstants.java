/*
 * Shared constants for price requests: clock times of the trading day, refresh intervals in
 * milliseconds, broadcast and message keys, request names and activity name keys.
 */
package price.constants;

public class PriceRequestConstants {
    
    // 时间点
    public static final String DAY_START_TIME = " 00:00:00";
    /**
     * Like DAY_START_TIME, each time starts with a space, so it can be appended to a yyyy-MM-dd
     * string to give the yyyy-MM-dd HH:mm:ss form that DateFormatter.formatDateTime produces. The
     * values rise through the day from DAY_START_TIME to DAY_END_TIME.
     */
    public static final String PRE_OPEN_TIME = " 08:00:00";
    public static final String AUCTION_START_TIME = " 09:28:00";
    public static final String MORNING_CLOSE_TIME = " 11:32:00";
    public static final String AFTERNOON_OPEN_TIME = " 12:58:00";
    public static final String MARKET_CLOSE_TIME = " 15:04:00";
    public static final String DAY_END_TIME = " 23:59:59";
    
    // 刷新时间间隔
    public static final long REFRESH_INTERVAL_LONG = 180000;//3分钟
    public static final long REFRESH_INTERVAL_SHORT = 3000;//3秒
    public static final long REFRESH_INTERVAL_MEDIUM = 5000;//5秒
    
    public static final String STOCK_CODE_LIST_KEY = "STOCK_CODE_LIST";
    
    // 广播key
    public static final String BROADCAST_PRICE_INFO_ACTION = "BoradcastReceiverPriceInfo";
    public static final String STOCK_PRICE_INFO_KEY = "STOCK_PRICE_INFO";
    /**
     * Socket message keys: the base key and its two numbered variants are distinct strings, so
     * each one names its own entry.
     */
    public static final String SOCKET_MSG = "SocketMsg";
    
    public static final String SOCKET_MSG_1 = "SocketMsg1";
    
    public static final String SOCKET_MSG_2 = "SocketMsg2";
    
    // 请求名称
    public static final String HU_SHEN_DOWN_PERCENT_REQUEST = "PriceHuShenDownpercentRequest";
    /**
     * Request name strings; every value in this group is distinct.
     */
    public static final String HU_SHEN_FLUX_REQUEST = "PriceHuShenFluxRequest";
    public static final String HU_SHEN_HOT_REQUEST = "PriceHuShenHotRequest";
    public static final String HU_SHEN_HSL_REQUEST = "PriceHuShenHSLRequest";
    public static final String HU_SHEN_OTHER_REQUEST = "PriceHuShenOtherRequest";
    public static final String HU_SHEN_UP_PERCENT_REQUEST = "PriceHuShenUppercentRequest";
    public static final String PRICE_LIST_HOT_REQUEST = "PriceListHotRequest";
    public static final String PRICE_LIST_REQUEST = "PriceListRequest";
    public static final String PRICE_EXPONENT_REQUEST = "PriceExponentRequest";
    public static final String ZIXUN_INFO_REQUEST = "ZixunInfoRuquest";
    public static final String SEARCH_STOCK_REQUEST = "SearchStockRequest";
    public static final String STOCK_ACTIVITY_REQUEST = "StockActivityRequest";
    public static final String STOCK_DETAILS_ACTIVITY_REQUEST = "StockDetailsActivityRequest";
    public static final String STOCK_DETAILS_NEWS1_REQUEST = "StockDetailsActivityNews1Request";
    public static final String STOCK_DETAILS_NEWS2_REQUEST = "StockDetailsActivityNews2Request";
    public static final String STOCK_DETAILS_NEWS3_REQUEST = "StockDetailsActivityNews3Request";
    public static final String STOCK_DETAILS_UP_PERCENT_REQUEST = "StockDetailsActivityUppercentRequest";
    public static final String STOCK_DETAILS_GROUP = "StockDetailsGoup";
    public static final String STOCK_DETAILS_GO_DOWN = "StockDetailsGoDown";
    public static final String STOCK_DETAILS_HSL = "StockDetailsHsl";
    public static final String STOCK_DETAILS_FLUS = "StockDetailsFlus";
    
    // Activity名
    public static final String STOCK_DETAILS_ACTIVITY_NAME_KEY = "StockDetailsActivity";
    /**
     * STOCK_DETAILS_ACTIVITY_NAME_KEY holds the same text as
     * ActivityNames.STOCK_DETAILS_ACTIVITY_NAME, so either constant matches the other.
     */
    public static final String STOCK_ACTIVITY_NAME_KEY = "StockActivity";
    
    
    
}
