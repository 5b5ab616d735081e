/*
 * Fetches product configuration for each subscription in turn and stores the collected
 * InformationProductEntity list in the member cache under my_product_list. One Parameter gets
 * funcid and the user parameters once, and then product_id is added to it on each pass before
 * posting. The first row of each reply is copied into an entity. Errors other than -2, null
 * replies and per-item exceptions are logged or skipped, and the loop moves on. Error -2 sends
 * code 4 to the login prompt and stops the loop, and the partial list is still cached afterwards.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.InformationProductEntity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * 按订阅列表逐个下载资讯产品配置信息，并放入缓存 my_product_list
 */
public class ProductListTask implements CallBack.SchedulerCallBack {

	/**
	 * Raw list that the loop treats as MySubscriptionEntity elements, so it must be non-null and
	 * hold only that type.
	 */
	private ArrayList subscriptions;
	DataCache dataCache = DataCache.getInstance();
	MemberCache memberCache = dataCache.getCache();
	private String responseText;
	private Parameter params = null;
	private String url = null;
	private byte[] responseBytes = null;
	private ArrayList productList = new ArrayList();
	public ProductListTask(ArrayList subscriptions) {
		this.subscriptions = subscriptions;
		params = new Parameter();
	}

	@Override
	public void handler(MessageAction action) {
		HttpRequest request = new HttpRequest();
		url = ConfigStore.getInfoUrl();
		params.addParameter("funcid", "205037");//资讯产品配置信息
		UserSession.getInstance().addUserParameters(params);
		// The element cast and the iterator call run in the loop header, outside the try. A wrong
		// element or a null list therefore ends the handler before the cache write.
		for(MySubscriptionEntity entity : (ArrayList<MySubscriptionEntity>) subscriptions){
			try {
				params.addParameter("product_id", entity.getProductId());
				responseBytes = request.post(url, params);
				if (responseBytes != null) {
					responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
					DefaultResults results = new DefaultResults(responseText);
					int errorCode = results.errorCode();
					String errorMsg = results.errorMessage();
					DebugLog.e(ProductListTask.class.getName(),"资讯产品配置信息："+responseText);
					if(errorCode == 0){//有返回数据
						// Only the first row is read, and any later rows are ignored.
						if(results.size()>0){
							InformationProductEntity productEntity = new InformationProductEntity(); 
							productEntity.setProductId(results.getInteger("product_id"));
							productEntity.setCreateDate(results.getString("create_date"));
							productEntity.setFreePostpone(results.getInteger("free_postpone"));
							// Each charAt(0) throws on an empty string. The general catch below
							// logs it, and that product is left out of the list.
							productEntity.setFreePostponeUnit(results.getString("free_postpne_unit").charAt(0));
							productEntity.setFullRead(results.getString("full_read").charAt(0));
							productEntity.setGiftPostpone(results.getInteger("give_postpone"));
							productEntity.setGiftPostponeUnit(results.getString("give_postpone_unit").charAt(0));
							productEntity.setProductName(results.getString("product_name"));
							productEntity.setTrialTimeLimit(results.getInteger("probation_term"));//试用时限
							productEntity.setTrialTimeLimitUnit(results.getString("probation_term_unit").charAt(0));
							productEntity.setVipPostpone(results.getInteger("vip_postpone"));
							productEntity.setVipPostponeUnit(results.getString("vip_postpone_unit").charAt(0));
							productEntity.setTestPostpone(results.getInteger("test_postpone"));
							productEntity.setTestPostponeUnit(results.getString("test_post_unit").charAt(0));
							productEntity.setTrialPostpone(results.getInteger("probation_postpone"));//可试用延期
							productEntity.setTrialPostponeUnit(results.getString("probation_postpone_unit").charAt(0));
							productList.add(productEntity);
						}
					}else{
						if(-2 == errorCode){
							//交给登录提示回调处理
							action.transferAction(4, null, new LoginCallBackProvider().getCallBack());
							break;
						} 
					} 
				}else{
					Logger.info(ProductListTask.class,"获取数据失败");
				}
			} catch (UnsupportedEncodingException e) {
				Logger.info(ProductListTask.class, "将JSON字符编码转换成gbk格式时出现异常", e);
			} catch (Exception e) {
				Logger.info(ProductListTask.class, "获取资讯要闻信息时出现异常", e);
			}	
		}
		// Runs after the loop finishes or breaks, even when the list is empty, so the cached value
		// is replaced with the current list.
		memberCache.addCacheItem("my_product_list",productList);
	}

}
