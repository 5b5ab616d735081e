/*
 * Runs on the scheduler to fetch negative-energy entries over HTTP and hand them to
 * NegativeEnergyCallBack. The handler adds user parameters, posts the request and decodes the
 * bytes with the configured charset. On result code 0 it turns each result row into an
 * EnergyEntity, splits the entity codes into "|"-joined sell and buy strings, and transfers action
 * 1 with a "true" bundle. Result code -2 transfers action 4 to the login callback instead, while
 * other codes and a null response send nothing. Exceptions go through sendFailure.
 */
package app.energy;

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
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class NegativeEnergyRequest implements CallBack.SchedulerCallBack {

    String response;
    DataCache dataCache = DataCache.getInstance();
    
    MemberCache memberCache = dataCache.getCache();
    // 配置
    String url = null;
    // 参数
    private Parameter parameter = null;
    // 相应体字节数组
    private byte[] responseBytes = null;
    private int retryCount;
    
    /**
     * Joined code strings, sent as "str2" (buy) and "str1" (sell). Each stays null when no code of
     * its kind is found, and the bundle then carries null.
     */
    private String buyCodes;
    
    private String sellCodes;
    /**
     * Rebuilt on each successful response. It holds EnergyEntity objects and is the list sent at
     * index 0 of "list".
     */
    public ArrayList entities;
    
    public NegativeEnergyRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction messageAction) {
        // 定义HTTP配置信息
        url = ConfigStore.getInfoUrl();
        // 配置用户信息
        UserSession.getInstance().addUserParameters(parameter);
        // Any exception, including an unknown CHARSET, sends a callback with key "false" and an
        // empty list.
        try {
            // 发送请求返回数据
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                // 将JSON字符编码转换成gbk格式
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("EnergyNegativeCustRequest--data", response.toString());
                // 封装结果集对象
                DefaultResults results = new DefaultResults(response);
                // 请求结果代码
                int resultCode = results.errorCode();
                // 请求结果消息
                String resultMessage = results.errorMessage();
                // 请求结果等于0，代表成功返回数据
                if (resultCode == 0) {
                    entities = new ArrayList();
                    if(results!=null){
                        if(results.size()>0){
                            // The size check keeps the do-while from reading when there are no
                            // rows. Each pass reads the current row, then next() advances until it
                            // returns false.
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
                            	
                            	// stock_code starts as the same "code" value that the sell/buy
                            	// split below inspects; StockNameRequest may later overwrite it
                            	// and the stock name.
                            	energyEntity.setStock_code(results.getString("code"));
                            	energyEntity.setStock_name(results.getString("name"));
                            	
                            	entities.add(energyEntity);
                            	
                            }while (results.next());
                            }
                    }

                    ArrayList<String> buyCodelist = new ArrayList<String>();
    				ArrayList<String> sellCodelist = new ArrayList<String>();
    				
    				for(int i = 0;i<entities.size();i++){
    					EnergyEntity energy = (EnergyEntity) entities.get(i);
    					// A code containing "S" goes to sell even if it also has "B". Codes with
    					// neither letter are left out of both strings. A null code throws and the
    					// "false" callback is sent.
    					if(energy.getCode().indexOf("S")!=-1){
    						DebugLog.log("indexOf(\"S\")!=-1", energy.getCode());
    						sellCodelist.add(energy.getCode());
    					}else if (energy.getCode().indexOf("B")!=-1) {
    						DebugLog.log("indexOf(\"B\")!=-1", energy.getCode());
    						buyCodelist.add(energy.getCode());
						}
    				}
    				
    				StringBuffer sbs = new StringBuffer();
    				StringBuffer sbb = new StringBuffer();
    				
    				// The separator goes only between items: sell codes ["S1", "SB2"] give
    				// "S1|SB2", and a single code is copied alone with no separator.
    				if(sellCodelist.size()>1){
    					for(int i = 0;i<sellCodelist.size();i++){
    						if(i==sellCodelist.size()-1){
    							sbs.append(sellCodelist.get(i));
    						}else{
    							sbs.append(sellCodelist.get(i)+"|");
    						}
    					}
    					sellCodes = sbs.toString();
    				}else if(sellCodelist.size()==1){
    					sbs.append(sellCodelist.get(0));
    					sellCodes = sbs.toString();
    				}
    				
    				// Buy codes are joined the same way, so ["B7", "B9", "B11"] becomes
    				// "B7|B9|B11".
    				if(buyCodelist.size()>1){
    					for(int i = 0;i<buyCodelist.size();i++){
    						if(i==buyCodelist.size()-1){
    							sbb.append(buyCodelist.get(i));
    						}else{
    							sbb.append(buyCodelist.get(i)+"|");
    						}
    					}
    					buyCodes = sbb.toString();
    				}else if(buyCodelist.size()==1){
    					sbb.append(buyCodelist.get(0));
    					buyCodes = sbb.toString();
    				}
    				
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    DebugLog.log("----------", parameter.getString("date_term"));
                    // date_term is echoed back from the request parameters so the callback can
                    // store it as "tag_deadline".
                    data.putString("date_term", parameter.getString("date_term"));
                    data.putString("str1", sellCodes);
                    data.putString("str2", buyCodes);
                    // The entity list is nested inside an outer list so it can travel under the
                    // single "list" key; the callback reads index 0.
                    ArrayList al = new ArrayList();
                    al.add(entities);
                    data.putParcelableArrayList("list", al);
                    // A fresh provider is made for every delivery, and the callback it builds
                    // reaches the cache from the DataCache singleton through it.
                    messageAction.transferAction(1, data, new NegativeEnergyCallbackProvider().createCallback());
                } else if (-2 == resultCode) {
                    // 会话超时，退出登录重新登录
                    messageAction.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                }
            }
        } catch (UnsupportedEncodingException e) {
            sendFailure(messageAction, e);
        } catch (Exception e) {
            sendFailure(messageAction, e);
        }
    }

    /**
     * Sends the same action and callback as the success path but with key "false" and an empty
     * inner list, so the callback skips its list work. date_term is still included.
     */
    private void sendFailure(MessageAction messageAction, Exception e) {
        DebugLog.log("EnergyNegativeCustRequest--error", String.valueOf(e));
        Bundle data = new Bundle();
        data.putString("key", "false");
        data.putString("date_term", parameter.getString("date_term"));
        ArrayList al = new ArrayList();
        al.add(new ArrayList());
        data.putParcelableArrayList("list", al);
        messageAction.transferAction(1, data, new NegativeEnergyCallbackProvider().createCallback());
    }
}
