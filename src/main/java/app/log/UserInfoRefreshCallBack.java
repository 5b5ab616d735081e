/*
 * Writes the session user into local storage through UserInfoDao inside one transaction and then
 * closes the DAO. It reads the session, not the bundle.
 */
package app.log;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import app.account.UserSession;
import app.articledb.UserInfoDao;

class UserInfoRefreshCallBack implements CallBack.MessageCallBack {

	final UserInfoLoader loader;

	UserInfoRefreshCallBack(UserInfoLoader loader) {
		this.loader = loader;
	}

	public void handler(Context context, int what, Bundle data) {
		UserEntity user = UserSession.getInstance().getUser();
		UserInfoDao dao = UserInfoDao.getInstance();
		dao.beginTransaction();
		dao.replaceUser(user, true);
		dao.endTransaction();
		dao.close();
	}
}
