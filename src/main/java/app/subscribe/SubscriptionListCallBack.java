/*
 * Consumes the subscription-list results sent by SubscriptionListTask. On code 0 it caches a
 * non-empty list and then routes by the from value. A missing from key starts ProductListTask.
 * Recognised sender names either refresh the subscription screen, update the stored user
 * subscriptions, or fill in an end date. Codes 1 and 2 show prompts, and code 3 does nothing.
 */
package app.subscribe;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.garlalin.activitys.ApplySuccessActivity;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;
import com.jalvirex.garlalin.activitys.PaySuccessActivity;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.v3.activitys.SharePointActivity;

import app.account.UserSession;
import app.log.PostLoginHandler;

import java.util.ArrayList;
import java.util.Iterator;

class SubscriptionListCallBack implements CallBack.MessageCallBack{

	final SubscriptionListCallBackProvider owner;

	SubscriptionListCallBack(SubscriptionListCallBackProvider subscriptionListCallBackProvider) {
		this.owner = subscriptionListCallBackProvider;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void handler(Context context, int what, Bundle data) {
		
		// Every exception is caught here and only printed, including failed casts and a null
		// bundle, so none of them reaches the caller.
		try {
			DialogFrame dialogFrame = new DialogFrame(context);
			switch (what) {
			case 0:
		        // The bundle holds a one-element list that wraps the subscription list. It is read
		        // through getIntegerArrayList and cast to a raw ArrayList, which works because the
		        // stored object is an ArrayList. The inner list can be null when the task found no
		        // rows.
		        ArrayList userInfoList = (ArrayList)((ArrayList)data.getIntegerArrayList("data")).get(0);
		        ArrayList subscriptions = userInfoList;
		        if(subscriptions!=null&&subscriptions.size()>0){//放入缓存
		        	// Stored through the provider's memberCache. An empty or null list leaves any
		        	// earlier cached value in place.
		        	owner.memberCache.addCacheItem("MY_SUBSCRIPTION_LIST", subscriptions);
		        }
		        // This branch runs only when the bundle lacks a from key, and
		        // SubscriptionListTask's bundle always has one.
		        if(!data.containsKey("from")){
		        	((BasicActivity) context).startTask(new ProductListTask(subscriptions));
		        }else{
		        	String from = data.getString("from");
		        	// The first two checks compare against full class names and the last one
		        	// against simple names, so a sender must pass the matching form.
		        	if(!PostLoginHandler.class.getName().equals(from)){
		        		if(MySubscriptionActivity.class.getName().equals(from)){
		        			if(context instanceof MySubscriptionActivity && (subscriptions!=null&&subscriptions.size()>0)){
		        				((MySubscriptionActivity)context).getAdapter().setmMySubscriptionList(subscriptions);
		        				((MySubscriptionActivity)context).refreshList();
		        			}
		        		}else if(ApplySuccessActivity.class.getName().equals(from)){
		        			//更新用户的订阅列表
		        			UserSession.getInstance().getUser().setSubscriptions(subscriptions);
		        			if(context instanceof ApplySuccessActivity){
		        				ApplySuccessActivity applySuccessActivity = (ApplySuccessActivity)context;
		        				if(subscriptions!=null&&subscriptions.size()>0){
		        					Iterator subscriptionIterator = subscriptions.iterator();
		        					MySubscriptionEntity mySubscription = null;
		        					while(subscriptionIterator.hasNext()){
		        						mySubscription = (MySubscriptionEntity)subscriptionIterator.next();
		        						// The loop does not stop at a match, so when several
		        						// entries share the product id, the last one's end date is
		        						// shown.
		        						if(mySubscription.getProductId()==applySuccessActivity.getProductId()){
		        							applySuccessActivity.getEndDateView().setText(mySubscription.getEndDate());
		        						}
		        					}
		        				}
		        			}
		        		}else if(SharePointActivity.class.getSimpleName().equals(from) || PaySuccessActivity.class.getSimpleName().equals(from) || SubscribeProductActivity.class.getSimpleName().equals(from)){
		        			//更新用户的订阅列表
		            		UserSession.getInstance().getUser().setSubscriptions(subscriptions);
		            	}
		        	}
		        }
				break;
			case 1:
				dialogFrame.prompt("调用接口异常：错误代码（"+data.get("error_code")+"），异常信息（"+data.get("msg")+"）");
				break;
			case 2:
				dialogFrame.prompt("网络不给力，请重试");
				break;
			case 3:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}

}
