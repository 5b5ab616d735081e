/*
 * Runs on the scheduler to fetch a further page of positive-energy entries and deliver them to
 * PositiveBottomCallBack. The handler adds user parameters, posts to the info URL and decodes the
 * reply with the configured charset. On result code 0 it builds one EnergyEntity per result row
 * and transfers action 1 with key "true" and the list. Result code -2 sends action 4 to the login
 * callback, and other codes send nothing. Unlike NegativeEnergyRequest, no date_term or code
 * strings are added.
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

public class PositiveBottomRequest implements CallBack.SchedulerCallBack {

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
    
    private String pendingNames;
    private String pendingCodes;
    
    /**
     * Rebuilt on each successful response and sent as index 0 of the "list" entry.
     */
    public ArrayList entities;
    
    public PositiveBottomRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction messageAction) {
        // 定义HTTP配置信息
        url = ConfigStore.getInfoUrl();
        // 配置用户信息
        UserSession.getInstance().addUserParameters(parameter);
        // Exceptions, including an unsupported CHARSET, send a failure callback with an empty list.
        try {
            // 发送请求返回数据
            responseBytes = new HttpRequest().post(url, parameter);
            // A null body leaves the method without any callback, so the bottom callback's
            // "loading_ok" flag is not written.
            if (responseBytes != null) {
                // 将JSON字符编码转换成gbk格式
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("EnergyPositiveBottomCustRequest--data", response.toString());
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
                            // The size check stops the do-while from reading an empty result. Each
                            // pass reads the current row, then next() moves on until it returns
                            // false.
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
                            	
                            	energyEntity.setStock_name(results.getString("name"));
                            	// stock_code copies the same "code" column already stored as code;
                            	// StockNameRequest can later replace the name and stock code.
                            	energyEntity.setStock_code(results.getString("code"));
                            	
                            	entities.add(energyEntity);
                            	
                            }while (results.next());
                            }
                    }
                    Bundle data = new Bundle();
                    data.putString("key", "true");
                    // Nesting the entities in an outer list lets them travel under the single
                    // "list" key, where the callback reads index 0.
                    ArrayList al = new ArrayList();
                    al.add(entities);
                    data.putParcelableArrayList("list", al);
                    
                    // A new provider is made per delivery; the callback it builds reaches the
                    // shared cache through it.
                    messageAction.transferAction(1, data, new PositiveBottomCallbackProvider().createCallback());
                } else if (-2 == resultCode) {
                    // 会话超时，退出登录重新登录
                    messageAction.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                }
            }
        } catch (UnsupportedEncodingException e) {
            // The encoding branch and the general branch both end in the same failure callback.
            sendFailure(messageAction);
        } catch (Exception e) {
            sendFailure(messageAction);
        }
    }

    /**
     * Sends key "false" with an empty inner list, so the callback adds nothing and does not set
     * "loading_ok".
     */
    private void sendFailure(MessageAction messageAction) {
        Bundle data = new Bundle();
        data.putString("key", "false");
        ArrayList al = new ArrayList();
        al.add(new ArrayList());
        data.putParcelableArrayList("list", al);
        messageAction.transferAction(1, data, new PositiveBottomCallbackProvider().createCallback());
    }
}
