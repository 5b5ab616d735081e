/*
 * Writes names and codes from a lookup reply into the matching cached energy entries, in place.
 * The handler posts to the URL from getInfoUrlS and parses the reply into MyCustResult rows. On
 * result code 0 it checks every row against every entity in the cached "positiveEnergyList".
 * Nothing is transferred on success. Result code -2 sends action 4 to the login callback, and
 * exceptions are dropped without logging.
 */
package app.energy;

import app.subscribe.LoginCallBackProvider;

import app.account.UserSession;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.EnergyEntity;
import com.jalvirex.garlalin.tools.MyCustResult;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

public class StockNameRequest implements CallBack.SchedulerCallBack {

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
    
    public ArrayList entities;
    
    public StockNameRequest(Parameter parameter) {
        this.parameter = parameter;
    }

    @Override
    public void handler(MessageAction messageAction) {
        // 定义HTTP配置信息
        url = ConfigStore.getInfoUrlS();
        // 配置用户信息
        UserSession.getInstance().addUserParameters(parameter);
        try {
            // 发送请求返回数据
            responseBytes = new HttpRequest().post(url, parameter);
            if (responseBytes != null) {
                // 将JSON字符编码转换成gbk格式
                response = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                DebugLog.log("EnergyStockNameCustRequest--data", response.toString());
                // 封装结果集对象
                MyCustResult results = new MyCustResult(response);
                
                
                // 请求结果代码
                int resultCode = results.errorCode();
                // 请求结果消息
                String resultMessage = results.errorMessage();
                // 请求结果等于0，代表成功返回数据
                if (resultCode == 0) {
                	
                	// 用返回的名称和代码更新缓存中的能量列表
                	entities = (ArrayList<EnergyEntity>) memberCache.getCacheItem("positiveEnergyList");
                	// Each row is a map with the code under "1" and the name under "0". For
                	// example, a row with "1" = "600000" updates every entity whose code contains
                	// "600000", such as "S600000": its stock code becomes "600000" and its stock
                	// name comes from "0".
                	for(int i = 0;i<results.size();i++){
                		
                		// A null value in the map or a null entity code throws below. The empty
                		// catch then ends the loop, and updates already made stay in the cache.
                		Map map = results.getResult(i);
                		for(int j = 0;j<entities.size();j++){
                			// Matching is by substring, so one row can update several entities,
                			// and a later row that also matches overwrites an earlier one.
                			if(((EnergyEntity) entities.get(j)).getCode().indexOf(map.get("1").toString())!=-1){
                				((EnergyEntity) entities.get(j)).setStock_name(map.get("0").toString());
                				((EnergyEntity) entities.get(j)).setStock_code(map.get("1").toString());
                			}
                		}
                	}
                	
                } else if (-2 == resultCode) {
                    // 会话超时，退出登录重新登录
                    messageAction.transferAction(4, null, new LoginCallBackProvider().getCallBack());
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
        }
    }
}
