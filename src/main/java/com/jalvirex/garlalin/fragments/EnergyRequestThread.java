/*
 * Posts a request parameter set to the configured info URL on a background thread and turns the
 * reply into EnergyEntity rows for the owning EnergyFragment. The caller's Parameter is changed in
 * place before sending. The reply is decoded with the configured charset, parsed as DefaultResults
 * and then handled by its error code. Code 0 hands the rows to the fragment, -2 starts a login
 * action through the fragment's handler, and any other code does nothing. A null reply or an
 * exception is only logged.
 */
package com.jalvirex.garlalin.fragments;

import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.energy.PositiveRequest;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

class EnergyRequestThread extends Thread{
	/**
	 * Supplies the memberCache, the handler used for the login action, and the updateOnUiThread
	 * target for the parsed rows.
	 */
	final EnergyFragment fragment;
	/**
	 * Sent as the request body; run() edits this same instance.
	 */
	final Parameter parameter;
	
	EnergyRequestThread(EnergyFragment energyFragment,Parameter stockSubscribeParameter){
		
		fragment = energyFragment;
		parameter = stockSubscribeParameter;
	}

	@Override
	public void run() {
		String url = ConfigStore.getInfoUrl();
		// The caller's own Parameter object is edited here, so removing context and adding the
		// session values also changes it for whoever built it.
		parameter.removeParameter("context");
		UserSession.getInstance().addUserParameters(parameter);
        try {
			byte[] data = new HttpRequest().post(url, parameter);
			if (data != null) {
				// The charset name comes from the system CHARSET config value; an unknown name
				// throws UnsupportedEncodingException, which is caught below, so the fragment gets
				// no update.
				String result = new String(data, ConfigStore.getConfigValue("system", "CHARSET"));
				DebugLog.log("EnergyPositiveCustRequest--data",result.toString());
				DefaultResults rs = new DefaultResults(result);
				int errorCode = rs.errorCode();
				rs.errorMessage();
				if(errorCode == 0){
					DebugLog.log("3333正能量","请求结束..");
					ArrayList tradeList = (ArrayList)fragment.memberCache.getCacheItem("valmelioTradeNameList");
					ArrayList positiveList = new ArrayList();
			        if(rs != null&&rs.size() > 0){
			        	// The do-while reads the row the results are on before calling next(), so
			        	// the first row is taken without a prior next(); the size check above
			        	// keeps an empty result out of the loop.
			        	do{
					    	// 解析二级列表的结构
							EnergyEntity positiveEntity = new EnergyEntity();
			                // 股票产品代码
							positiveEntity.setProduct_id(rs.getString("product_id"));
							positiveEntity.setArticle_id(rs.getString("article_id"));
							// 标题
							positiveEntity.setTitle(rs.getString("title"));
			            	// 当前页码
			            	positiveEntity.setCur_page(rs.getString("cur_page"));
			            	// 索引id
			            	positiveEntity.setArticle_id(rs.getString("article_id"));
			            	// 编码
			            	positiveEntity.setCode(rs.getString("code"));
			            	// 总页码
			            	positiveEntity.setTotal_page(rs.getString("total_page"));
			            	// 产品名称
			            	positiveEntity.setProduct_name(rs.getString("product_name"));
			            	// 产品发布时间
			            	positiveEntity.setPublish_date(rs.getString("publish_date"));
			            	// 大盘涨跌幅
			            	positiveEntity.setUppcent(rs.getString("uppcent"));
			            	// 正能量类型
			            	positiveEntity.setEnergy_type(rs.getString("energy_type"));
			            	positiveEntity.setStock_code(rs.getString("code"));
			            	//股票名称
			            	positiveEntity.setStock_name(rs.getString("name"));
							positiveList.add(positiveEntity);
			        	}while(rs.next());
			        }
		            DebugLog.log("++++++++",parameter.getString("date_term"));
			          ArrayList energyList = new ArrayList();
			          // The rows become the single element of an outer list, so the fragment
			          // receives a list whose first item is the EnergyEntity list; with no rows it
			          // receives one empty inner list.
			          energyList.add(positiveList);
		              // Called from this worker thread, with the literal "true" and the date_term
		              // value of the parameters that were sent.
		              fragment.updateOnUiThread("true", energyList,parameter.getString("date_term"));
		        }else if(-2 == errorCode){
					// 提示需要重新登录
		            new MessageAction(fragment.handler).transferAction(4,null,new LoginCallBackProvider().getCallBack());
				}
			}else{
				// A null body gives no update to the fragment, only this log line.
				DebugLog.log("3333正能量","请求失败..");
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(PositiveRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} 
		catch (Exception e) {
			// Any other failure, including one from parsing or from the fragment call, is logged
			// and ends the thread without notifying the fragment.
			Logger.info(PositiveRequest.class, "获取资讯要闻信息时出现异常", e);
		}
	}
}
