/*
 * Posts the configured info request with the session's user parameters, decodes the reply in the
 * configured charset and, on error code 0, turns each result record into a CommentActivityEntity
 * held in the public comments list. That list reaches the MessageAction with result code 1 and a
 * callback from CommentCallBackFactory, while code -2 instead sends result 4 to the login
 * callback. Other error codes and a null response only set errorMessage or log it, and exceptions
 * are printed, so no callback runs in those cases.
 */
package app.log;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.CommentActivityEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CommentListRequest implements CallBack.SchedulerCallBack {
	private String errorMessage;
	private String responseBody;
	private Parameter parameter = null;
	private String url = null;
	private byte[] responseBytes = null;
	private String statusText;
	public ArrayList comments;
	public CommentListRequest(Parameter parameter){
		this.parameter = parameter;
	}
	
	@Override
		public void handler(MessageAction action) {
			url = ConfigStore.getInfoUrl();
			// 构建请求参数
			UserSession.getInstance().addUserParameters(parameter);
	
			// 发送请求
			try {
				HttpRequest internetData = new HttpRequest();
	
				responseBytes = internetData.post(url, parameter);
	
				if (responseBytes != null) {
					// 获取响应字符串
					responseBody = new String(responseBytes, ConfigStore
							.getConfigValue("system", "CHARSET"));
	
					DebugLog.log("反馈意见--data", responseBody);
					// 解析响应数据
					DefaultResults results = new DefaultResults(responseBody);
	
					// 获取错误代码
					int errorCode = results.errorCode();
					// errorMessage is only stored in this field; nothing in this class reads it
					// back.
					errorMessage = results.errorMessage();
	
					CommentCallBackFactory factory = new CommentCallBackFactory();
	
					if (errorCode == 0) {// 反馈意见正常
	
						// 将数据转换成list
						comments = new ArrayList();
						int i = results.size();
						// The do-while reads a record before its first next() call, so this size
						// check keeps the loop from running on an empty result set.
						if(i>0){
						do {
							CommentActivityEntity entity = new CommentActivityEntity();
						
							entity.setUser_id(results.getString("user_id"));
							entity.setStart_date(results.getString("start_date"));
							entity.setSuggestion_id(results.getString("suggestion_id"));
							entity.setSuggestion(results.getString("suggestion"));
							entity.setSuggestion_date(results
									.getString("suggestion_date"));
							entity.setReply(results.getString("reply"));
							entity.setTotal_page(results.getString("total_page"));
							
							comments.add(entity);
						} while (results.next());
					
							 
						}
						else {
							Bundle bundle=new Bundle();
							bundle.putString("key", "null");
							action.transferAction(1, bundle,factory.createCallBack());
							
						}
						// This runs after either branch, so an empty result sends two transfers:
						// the "null" key above, then this "true" bundle wrapping the empty
						// comments list.
						Bundle bundle=new Bundle();
						bundle.putString("key", "true");
						ArrayList list = new ArrayList();
						// The whole comments list is added as one element, so the bundle's "list"
						// always has size one.
						list.add(comments);
						bundle.putParcelableArrayList("list", list);
						action.transferAction(1, bundle,factory.createCallBack());	

					} else if (-2 == errorCode) {
						action.transferAction(4, null,
								new LoginCallBackProvider().getCallBack());
					}
				} else {
					errorMessage = "获取数据失败";
					Logger.info(CommentListRequest.class, errorMessage);
					DebugLog.log("InfoItemCustRequest", errorMessage);
				}
			} catch (UnsupportedEncodingException e) {
				Logger.info(CommentListRequest.class, "将JSON字符编码转换成gbk格式时出现异常",
						e);
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
	}
