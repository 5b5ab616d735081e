/*
 * String keys under which shared values are stored and looked up, plus the names of chart data
 * series and chart periods.
 */
package price.constants;

public class DataKeys {

    /**
     * Series names for volume and OHLC chart data; the exact case of each string must be kept.
     */
    public static final String VOLS_TYPE = "vols";
    public static final String OHLC_TYPE = "OHLC";
    /**
     * Period names for day, week and month charts.
     */
    public static final String DAY_PERIOD = "DAY";
    public static final String WEEK_PERIOD = "WEEKLY";
    public static final String MONTH_PERIOD = "MONTHLY";

    // 账号key
    public static final String ACCOUNT_KEY = "ACCOUNT";
    // 订单key
    public static final String ORDER_KEY = "ORDER";
    // 快捷菜单数据key
    public static final String QUICK_MENU_DATA_KEY = "QUICK_MENU_DATA";
    // 交易参数key
    public static final String TRANSACTION_PARAM_KEY = "TRANSACTION_PARAM";
    // 投资参数key
    public static final String INVEST_PARAM_KEY = "INVEST_PARAM";
    // 登陆返回结果key
    public static final String LOGIN_RESULT_KEY = "LOGIN_RESULT";
    // 用户信息缓存key
    public static final String PLAT_USER_INFO_KEY = "plat_userInfo";
    /**
     * A separate key from PLAT_USER_INFO_KEY, so the two user-info entries are stored
     * independently and do not overwrite each other.
     */
    public static final String USER_INFO_KEY = "userInfo";
    // 用户资产信息key
    public static final String USER_ASSET_INFO_KEY = "USER_ASSET_INFO";
    // 股东账号信息key
    public static final String STOCK_ACCOUNT_KEY = "StockAccount";
    // H5登陆参数key
    public static final String H5_LOGIN_PARAM_KEY = "H5_LOGIN_PARAM";
    // productInfoList
    public static final String PRODUCT_INFO_LIST_KEY = "productInfoList";
    // browser height
    public static final String BROWSER_HEIGHT_KEY = "BROWSER_HEIGHT";
    // browser width
    public static final String BROWSER_WIDTH_KEY = "BROWSER_WIDTH";
}
