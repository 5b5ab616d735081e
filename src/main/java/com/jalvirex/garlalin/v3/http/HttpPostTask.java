/*
 * Posts request parameters to the configured server on the AsyncTask background thread and routes
 * the decoded reply to a ResultCallback. doInBackground takes Parameters and a ResultCallback,
 * adds the session's user parameters, signals onStart, and sends via HttpRequest. The reply is
 * decoded with the configured charset and parsed into DefaultResults, whose error code selects
 * success, login-elsewhere or error. All callbacks therefore run off the main thread. Two static
 * helpers convert between strings and byte streams.
 */
package com.jalvirex.garlalin.v3.http;

import android.os.AsyncTask;

import app.account.UserSession;

import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.sn.application.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class HttpPostTask extends AsyncTask{
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
	}
	/**
	 * 请求数据
	 * AsyncTask.execute
	 */
	@Override
	protected Object doInBackground(Object... params) {
		// Both a Parameters and a ResultCallback are required; with fewer arguments nothing is
		// sent and no callback runs.
		if(params.length<2){
			return null;
		}
		Parameters parameters = null;
		parameters = (Parameters)params[0];
		UserSession.getInstance().addUserParameters(parameters);
		ResultCallback callback= (ResultCallback)params[1];
		callback.onStart(null);
		byte[] content = null;
		String str ="";
		try {
			HttpRequest request = new HttpRequest();
			content = request.post(HttpCallback.serverUrl,
					parameters);
			// A null body ends the task after onStart with no further callback.
			if(content!=null){
				str = new String(content,ConfigStore.getConfigValue("system","CHARSET"));
				DefaultResults results = new DefaultResults(str);
				int errorNo = results.errorCode();
				String errMsg = results.errorMessage();
				// 0 means success; -2 triggers the app-wide login-elsewhere notice without calling
				// the callback; any other code passes the server's message to onError.
				if(errorNo==0){
					callback.onSuccess(results);	
				}else if(-2 == errorNo){
					MyApplication.notifyLoginElsewhere();
				}else{
					callback.onError(errMsg);
				}
			}
		} catch (Exception e) {
			// Any failure, including a bad charset or parse error, reports the number 0 instead of
			// a message.
			callback.onError(0);
		}
		// The result is always null, so onPostExecute receives null.
		return null;
	}

	/**
	 * 转换成byte数据流
	 */
	public static InputStream toByteStream(String str,String charsetName) throws Exception{
		// Throws if charsetName is not supported.
		byte[] strByte = str.getBytes(charsetName);
		ByteArrayInputStream be = new ByteArrayInputStream(strByte);
		return be;
	}
	/**
	 * toString数据流
	 */
	public static String readStreamToString(InputStream inputStream) throws Exception{
		ByteArrayOutputStream buffrer = new ByteArrayOutputStream();
		byte[] buff = new byte[1024];
		int count = 0;
		// Reads until end of stream. The whole content is decoded with the platform default
		// charset, and the stream is left open.
		while ((count = inputStream.read(buff)) != -1) {
			buffrer.write(buff,0,count);
		} 
		
		return buffrer.toString();
	}
}
