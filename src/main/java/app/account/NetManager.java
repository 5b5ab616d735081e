/*
 * Singleton for network access. It checks connectivity through the context set by AppStarter and
 * seeds TimeManager's clock from the HTTP Date header of the info URL. It also posts form
 * parameters to that URL with Apache HttpClient and flattens the JSON reply into one HashMap.
 * postAndParse chains postForm and parseJson, and the three parse methods call each other so
 * nested objects and arrays all end up in a single flat map.
 */
package app.account;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"rawtypes"})
public class NetManager {
	static NetManager instance;
	// Read once when the class loads, so the config must already supply the info URL at that
	// point.
	public static final String infoUrl=ConfigStore.getInfoUrl();
	TimeManager timeManager;
	private Context context;
	public boolean getReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}
	boolean ready;
	
	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
	
	private NetManager(){
		
	}
	
	public synchronized static void createInstance(){
		instance=new NetManager();
	}
	
	public synchronized static NetManager getInstance(){
		if(instance==null){
			createInstance();
		}
		return instance;
	}
	
	// Runs on a pool thread through NetTimeTask. It stores the server's Date header as the base
	// wall time together with the nano clock reading at that moment, so TimeManager can add
	// elapsed nanoseconds later.
	public void syncNetTime(){

		timeManager=TimeManager.getInstance();

		HttpURLConnection conn=null;
		try {
			URL url=new URL(infoUrl);
			conn=(HttpURLConnection)url.openConnection();
			// Only the connect timeout is set, at 5000 ms; no read timeout is set here.
			conn.setConnectTimeout(5000);
			
			conn.connect();
			long num;
			
			// getDate returns 0 when the response has no Date header. TimeManager.getCurrentDate
			// treats 0 as not synced, replaces it with local time and syncs again.
			num = conn.getDate();

			timeManager.baseTimeMillis=num;
			timeManager.baseNanoTime=System.nanoTime();
			DebugLog.log("Net初始化函数", "网络时间："+new Date(timeManager.baseTimeMillis));
		} catch (MalformedURLException e) {
			DebugLog.log("getNetTime", "url解析出错");
			e.printStackTrace();
		} catch (IOException e) {
			DebugLog.log("getNetTime", "获取网络时间失败");
			// On an I/O failure the base falls back to the device clock, so it is still set.
			timeManager.baseTimeMillis=System.currentTimeMillis();
			timeManager.baseNanoTime=System.nanoTime();
			e.printStackTrace();
		} finally {
			if(conn!=null){
				conn.disconnect();
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	public boolean isNetworkConnected() {
		boolean result = false;

        if (context == null) {
        	DebugLog.log("NetManager", "Context is null");
        } else{
            ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(cm!=null){
            	NetworkInfo netinfo[]=cm.getAllNetworkInfo();
            	if(netinfo!=null){
            		for(int i=0;i<netinfo.length;i++){
            			if(netinfo[i].getState()==NetworkInfo.State.CONNECTED){
            				result=true;
            				return result;
            			}
            		}
            	}
            }
        }

        return result;
	}
	//采用httpclient提交表单的形式
	public HashMap postAndParse(Parameter par){
		// A failed or non-200 post yields null, which parseJson turns into an empty map.
		return	parseJson(postForm(par));
	
	}
	
	// Sends each parameter as a UTF-8 form field and returns the body only for status 200;
	// otherwise, including after any exception, it returns null.
	public String postForm(Parameter par){
		String backStr = null;
        String[] paraNames=par.getParameterNames();
        // 对应参数
        ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
        
        String paraStrig="";
        for(int i=0;i<paraNames.length;i++){
            BasicNameValuePair bvp = new BasicNameValuePair(paraNames[i],par.getString(paraNames[i]));  
            pairs.add(bvp);
            if(i==paraNames.length-1){
            	paraStrig=paraStrig+bvp;
            }else{
            	paraStrig=paraStrig+bvp+"&";
            }
        }
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpPost request = new HttpPost(infoUrl);
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(pairs,
                    "UTF-8");
            request.setEntity(entity);

            HttpResponse response = client.execute(request);

            if(response.getStatusLine().getStatusCode()==200){
            	
                // 获得实体
                HttpEntity he = response.getEntity();
                // EntityUtils.toString decodes with the charset the response declares, or
                // ISO-8859-1 when none is given.
                backStr = EntityUtils.toString(he);
            }
        } catch (UnsupportedEncodingException e) {
        	DebugLog.log("getDataOnLine", "返回的数据并非utf-8编码");
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			DebugLog.log("getDataOnLine", "client请求出错");
			e.printStackTrace();
		} catch (IOException e) {
			DebugLog.log("getDataOnLine", "io操作出错");
			e.printStackTrace();
		} catch (Throwable e) {
		} finally {
			// Each call creates its own client, so shutting down its connection manager here
			// releases the connections on every path.
			client.getConnectionManager().shutdown();
		}
        return backStr;
	}
	
	@SuppressWarnings("unchecked")
	public HashMap parseJsonArray(JSONArray jsonArray){
		HashMap map=new HashMap();
		for(int i=0;i<jsonArray.length();i++){
			try {
				JSONObject jObject=jsonArray.getJSONObject(i);

				map.putAll(parseJsonObject(jObject));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	
	@SuppressWarnings("unchecked")
	public HashMap parseJsonObject(JSONObject jsonObject){
		HashMap map=new HashMap();
		try{
			Iterator<?> ite=jsonObject.keys();
			
			while(ite.hasNext()){
				String key=(String) ite.next();
				Object object=jsonObject.get(key);
				if(object instanceof String){
					map.put(key,jsonObject.getString(key));
				}else if(object instanceof JSONArray){
					map.putAll(parseJsonArray((JSONArray)object));
				}else if(object instanceof JSONObject){
					map.putAll(parseJsonObject((JSONObject)object));
				}
			}
		}catch (JSONException e) {
			e.printStackTrace();
		}
		return map;
	}
	
	@SuppressWarnings({"unchecked", "unused"})
	public HashMap parseJson(String JsonString){
		HashMap map=new HashMap();
		// 请求失败时没有返回内容
		if(JsonString==null||JsonString.length()==0){
			return map;
		}
		if(JsonString.charAt(0)=='{'){
			try {
				JSONObject jObject=new JSONObject(JsonString);
				map.putAll(parseJsonObject(jObject));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(JsonString.charAt(0)=='['){
			try {
				JSONArray jArray=new JSONArray(JsonString);
				map.putAll(parseJsonArray(jArray));
			} catch (JSONException e) {
				DebugLog.log("parseJSON","json解析出错");
				e.printStackTrace();
			}
		}
		return map;
	}
}
