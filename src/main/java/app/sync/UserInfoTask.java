/*
 * Refreshes the session user from the server. It posts the parameters as a form, walks the rows of
 * that reply, then posts them again through postAndParse and copies the parsed fields into
 * UserSession's user.
 */
package app.sync;

import app.account.NetManager;
import app.account.UserSession;
import app.callback.Task;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.tools.MyCustResult;

import java.util.HashMap;

/**
 * 刷新用户信息 */
public class UserInfoTask implements Task {

	NetManager dataSource;
	UserSession userManager;
	Parameter params;

	/**
	 * 构造方法
	 * @param params 请求参数
	 */
	public UserInfoTask(Parameter params) {
		this.params = params;
		this.dataSource = NetManager.getInstance();
		this.userManager = UserSession.getInstance();
	}
	
	@Override
	public void run() {
		String str = dataSource.postForm(params);
		
		MyCustResult result = new MyCustResult(str);
		
		// The do-while reads the current row before next(), so the first row is visited.
		do {
			result.getString("_id");
			result.getString("username");
		} while (result.next());
		
		HashMap daoDuList = dataSource.postAndParse(params);
		
		
		UserEntity user = userManager.getUser();
		// A missing or non-numeric _id, sent_sms_state, head_notice or islogined throws
		// NumberFormatException out of run, leaving the fields set before it changed.
		user.set_id(Integer.parseInt((String)daoDuList.get("_id")));
		user.setUsername((String)daoDuList.get("username"));
		user.setPassword((String)daoDuList.get("password"));
		user.setUserid((String)daoDuList.get("userid"));
		user.setLoginid((String)daoDuList.get("loginid"));
		user.setUnique_key((String)daoDuList.get("unique_key"));
		user.setSent_sms_state(Integer.parseInt((String)daoDuList.get("sent_sms_state")));
		user.setHead_notice(Integer.parseInt((String)daoDuList.get("head_notice")));
		user.setMobile((String)daoDuList.get("mobile"));
		user.setEmail((String)daoDuList.get("email"));
		// Only "1" marks the user logged in; any other number gives false.
		user.setIslogined(Integer.parseInt((String)daoDuList.get("islogined")) == 1 ? true : false);
	}

}
