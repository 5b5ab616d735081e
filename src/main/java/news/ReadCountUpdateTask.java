/*
 * Posts a request to update a view count, adding the user's session parameters first, and sends
 * nothing back on success; the outcome is only logged. The single case that reaches the screen is
 * error -2, which sends message 4 with no bundle to the login callback. A null response, any other
 * error code and every exception are logged and otherwise ignored.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;

import app.account.UserSession;
import app.subscribe.LoginCallBackProvider;

/**
 * 修改上证早知道或上证决策参考浏览次数调用服务
 */
public class ReadCountUpdateTask implements CallBack.SchedulerCallBack {

	private String response;
	private Parameter params = null;
	private String url = null;
	private byte[] responseBytes = null;
	private int retryCount = 1;
	private HttpRequest httpRequest;
	
	public ReadCountUpdateTask(Parameter params){
		this.params = params;
		// One HttpRequest is made per task and reused if handler runs more than once.
		this.httpRequest = new HttpRequest();
	}
	
	@Override
	public void handler(MessageAction messageAction) {
		url = ConfigStore.getInfoUrl();
		UserSession.getInstance().addUserParameters(this.params);
		try {
			responseBytes = this.httpRequest.post(url, this.params);
			if(responseBytes!=null){
				// Decoded with the charset from the system section of the configuration before
				// DefaultResults reads errorCode and errorMessage from it.
				this.response = new String(responseBytes,
						ConfigStore.getConfigValue("system", "CHARSET"));
				DefaultResults results = new DefaultResults(this.response);
				
				int errorCode = results.errorCode();
				String errorMsg = results.errorMessage();
				if(0 == errorCode){
					Logger.info(ReadCountUpdateTask.class, "修改上证早知道或上证决策参考浏览次数成功!");
				}else{
					if(-2 == errorCode){
						messageAction.transferAction(4, null, 
								new LoginCallBackProvider().getCallBack());
					}else{
						Logger.info(ReadCountUpdateTask.class, errorMsg);
					}
				}
			}else{
				Logger.info(ReadCountUpdateTask.class, "修改上证早知道或上证决策参考浏览次数失败");
			}
		} catch (Exception e) {
			Logger.info(ReadCountUpdateTask.class, "修改上证早知道或上证决策参考浏览次数出现异常", e);
		}
	}

}
