/*
 * Function id and field names for a recommendation sent from one user number to another, with a
 * date.
 */
package app.protocol.keys;

/** 推荐好友请求KEY */
public class RecommendKeys
{
    public final static String recommendFuncId   = "205049";

    public final static String fromUserNoKey     = "from_user_no";
    
    public final static String toUserNoKey       = "to_user_no";
    
    public final static String recommendDateKey  = "recommend_date";
}
