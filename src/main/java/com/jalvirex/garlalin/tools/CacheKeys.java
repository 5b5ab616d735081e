/*
 * Holds the string keys used to store and read values in the shared member cache, such as login
 * data, subscriptions, refresh flags and the cached news lists. It also offers clear, which
 * empties the four news lists named by the INFO and ATTENTION keys and wipes the local article
 * tables. Callers must use the same constant when putting and getting a value.
 */
package com.jalvirex.garlalin.tools;

/**
 * 维护缓存的key
 */
public final class CacheKeys {

    /**
     * 用户登录信息存放引用
     */
    public static final String LOGIN_LIST = "loginList";
    /**
     * 订阅产品ids
     */
    public static final String SUBSCRIPTION_LIST = "subscriptionList";
    /**
     * 最新的列表数据
     */
    public static final String LATEST_LIST = "laest_list";
    /**
     * 最新的宏观数据
     */
    public static final String INFO_MACROSCOPIC_LIST = "infoMacroscopicList";
    /**
     * 最新的行业数据
     */
    public static final String INFO_TRADE_LIST = "infoTradeList"; 
    /**
     * 最新的个股数据
     */
    public static final String INFO_SINGLE_LIST = "infoSingleList";
    /**
     * 最新的关注数据
     */
    public static final String ATTENTION_LIST = "attentionList";       
    /**
     * 是否开启通知
     */
    public static final String IS_NOTICE = "isnotice";
    /**
     * 是否有消息到达
     */
    public static final String IS_PUT_SMS = "isputsms";
    
    /**
     * 用户详细信息
     */
    public static final String USER_INFO_LIST = "userInfoList";

    /**
     * 产品配置信息
     */
    public static final String PRODUCT_CONFIG_KEY = "PRODUCT_CONFIG";
    /**
     * 订阅列表
     */
    public static final String MY_SUBSCRIPTION_LIST_KEY = "MY_SUBSCRIPTION_LIST";
    /**
     * 验证码
     */
    public static final String SMS_CODE_KEY = "SMS_CODE";
    /**
     * 手机号码
     */
    public static final String PHONE_NUM_KEY = "PHONE_NUM";
    /**
     * 订单处理结果
     */
    public static final String ORDER_KEY = "ORDER";
    /**
     * 产品价格
     */
    public static final String PRODUCT_PRICE_KEY = "PRODUCT_PRICE";
    
    /**
     * 唯一键
     */
    public static final String UNIQUE_KEY = "unique_key";

    /**
     * 用户Id
     */
    public static final String USER_ID = "user_id";

    /**
     * 是否刷新宏观缓存
     */
    public static final String REFRESH_MACROSCOPIC_KEY = "REFRESH_MACROSCOPIC";

    /**
     * 是否刷新 行业 缓存
     */
    public static final String REFRESH_INDUSTRY_KEY = "REFRESH_INDUSTRY";

    /**
     * 是否刷新 个股 缓存
     */
    public static final String REFRESH_SINGLE_STOCK_KEY= "REFRESH_SINGLE_STOCK";

    /**
     * 是否刷新 关注 缓存
     */
    public static final String REFRESH_ATTENTION_KEY = "REFRESH_ATTENTION";

	/**
	 * Key under which CommonUtils.sortByLatestDate stores its short array of ids in newest-first
	 * order.
	 */
	public static final String SORTED_IDS_KEY = "SORTED_IDS";

	public static final String UNREAD_COUNT_KEY = "UNREAD_COUNT";

	public static final String LAST_READ_TIME_KEY = "LAST_READ_TIME";

	public static final String PACKAGE_ID_KEY = "PACKAGE_ID";

	/**
	 * 清除缓存数据
	 */
	public static void clear(){
		// Returns at once, because the wipe runs on a new CacheClearThread. Two quick calls start
		// two threads, and their DAO work is serialized only by the lock each thread takes on each
		// DAO instance.
		new CacheClearThread().start();
	}
}
