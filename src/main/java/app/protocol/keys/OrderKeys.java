/*
 * Three function ids, for listing, showing and cancelling orders, together with the field names
 * those calls share.
 */
package app.protocol.keys;

/** 订单相关KEY */
public class OrderKeys
{
    public final static String orderListFuncId    = "205039";

    public final static String orderDetailFuncId  = "205041";
    
    public final static String orderCancelFuncId  = "205045";
    
    /**
     * user_id has the same text as the key used by the comment and collect requests, and state
     * matches LoginKeys.stateKey.
     */
    public final static String userIdKey          = "user_id";
    
    public final static String productIdKey       = "product_id";
    
    public final static String orderCycleKey      = "order_cycle";
    
    public final static String priceKey           = "price";
    
    public final static String orderNumKey        = "order_num";
    
    public final static String orderDateKey       = "order_date";
    
    public final static String orderIdKey         = "order_id";
    
    public final static String stateKey           = "state";
}
