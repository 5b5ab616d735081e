/*
 * Runs on the scheduler to fetch the first page of positive-energy entries and deliver them to
 * PositiveCallBack. The handler takes a Context out of the parameters, adds user parameters, posts
 * to the info URL and decodes the reply with the configured charset. On result code 0 it builds
 * one EnergyEntity per row and transfers action 1 with key "true", the list and the request's
 * date_term. Result code -2 sends action 4 to the login callback. A null body and exceptions are
 * only logged, other codes are ignored, and none of these sends a callback.
 */
package app.energy;

import android.content.Context;
import android.os.Bundle;

import app.subscribe.LoginCallBackProvider;

import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class PositiveRequest implements CallBack.SchedulerCallBack {

    String response;
    /**
     * Holds the server's message after a reply, or a fixed failure text when the body is null.
     */
    String errorMessage;
    DataCache dataCache = DataCache.getInstance();
    
    MemberCache memberCache = dataCache.getCache();
    // 配置
    String url = null;
    // 参数
    private Parameter parameter = null;
    // 相应体字节数组
    private byte[] responseBytes = null;
    private int retryCount;
    
    private String pendingNames;
    private String pendingCodes;
    
    public ArrayList entities;
    
    public PositiveRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction messageAction) {
        DebugLog.log("3333正能量", "请求开始..");
        // 定义HTTP配置信息
        url = ConfigStore.getInfoUrl();
        
        // The Context is read and removed before the user parameters are added and the request is
        // posted, so it is not sent with the other parameters.
        Context context = (Context)parameter.getObject("context");
        parameter.removeParameter("context");
        
        // 配置用户信息
        UserSession.getInstance().addUserParameters(parameter);
        try {
            // 发送请求返回数据
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                // 将JSON字符编码转换成gbk格式
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("EnergyPositiveCustRequest--data", response.toString());
                // 封装结果集对象
                DefaultResults results = new DefaultResults(response);
                // 请求结果代码
                int resultCode = results.errorCode();
                // 请求结果消息
                errorMessage = results.errorMessage();
                // 请求结果等于0，代表成功返回数据
                if (resultCode == 0) {
                	DebugLog.log("3333正能量", "请求结束..");
                	ArrayList valmelioTradeNameList = (ArrayList) memberCache.getCacheItem("valmelioTradeNameList");
                	
                    // Rebuilt on each successful response and sent at index 0 of "list". This is
                    // not the cached list; the callback refills that list from this one.
                    entities = new ArrayList();
                    if(results!=null){
                        if(results.size()>0){
                            // The size check keeps the do-while from reading when there are no
                            // rows. Each pass reads the current row before next() advances.
                            do {
                            	
                            	EnergyEntity energyEntity = new EnergyEntity();
                            	energyEntity.setProduct_id(results.getString("product_id"));
                            	energyEntity.setArticle_id(results.getString("article_id"));
                            	energyEntity.setTitle(results.getString("title"));
                            	energyEntity.setCur_page(results.getString("cur_page"));
                            	energyEntity.setArticle_id(results.getString("article_id"));
                            	energyEntity.setCode(results.getString("code"));
                            	energyEntity.setTotal_page(results.getString("total_page"));
                            	
                            	energyEntity.setProduct_name(results.getString("product_name"));
                            	energyEntity.setPublish_date(results.getString("publish_date"));
                            	energyEntity.setUppcent(results.getString("uppcent"));
                            	energyEntity.setEnergy_type(results.getString("energy_type"));
                            	
                            	// stock_code repeats the "code" column; StockNameRequest may later
                            	// overwrite it and the stock name.
                            	energyEntity.setStock_code(results.getString("code"));
                            	energyEntity.setStock_name(results.getString("name"));
                            	
                            	entities.add(energyEntity);
                            	
                            }while (results.next());
                            }
                    }

                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    DebugLog.log("++++++++", parameter.getString("date_term"));
                    // date_term is passed through from the request parameters, and the callback
                    // stores it as "tag_deadline".
                    data.putString("date_term", parameter.getString("date_term"));
                    // The entity list rides inside an outer list under the single "list" key.
                    ArrayList al = new ArrayList();
                    al.add(entities);
                    data.putParcelableArrayList("list", al);
                    
                    messageAction.transferAction(1, data, new PositiveCallbackProvider().createCallback());
                } else if (-2 == resultCode) {
                    // 会话超时，退出登录重新登录
                    messageAction.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                }
            }else {
            	DebugLog.log("3333正能量", "请求失败..");
            	errorMessage = "获取数据失败";
            	Logger.info(PositiveRequest.class, errorMessage);
			}
        } catch (UnsupportedEncodingException e) {
            // Unlike the other energy requests, a failure here sends no "false" callback, so
            // PositiveCallBack is not called.
            Logger.info(PositiveRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {
            Logger.info(PositiveRequest.class, "获取资讯要闻信息时出现异常", e);
        }
    }
}
