/*
 * Holds the process-wide current user and its subscriptions, and drives login, logout and
 * subscription refresh against the server. login and loginWithParameters both go through
 * performLogin, which takes the last user stored in the local user database and hands a LoginTask
 * to the shared thread pool with a callback that posts a result code to the caller's Handler. The
 * subscription queries read the list held on the current user. refreshSubscriptions replaces that
 * list from a server request and also puts it in the shared member cache under
 * MY_SUBSCRIPTION_LIST. setContext must be called before a refresh that may show a toast.
 */
package app.account;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.articledb.UserInfoDao;
import app.sync.LoginTask;

import news.NewsSortTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;
import com.jalvirex.garlalin.v3.uitl.DebugLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONObject;

public class UserSession {
    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static UserSession instance;
    private NetManager serverConfig = NetManager.getInstance();
    /**
     * Supplies the current date against which subscription end dates are compared.
     */
    private TimeManager subscriptionDb = TimeManager.getInstance();

    private UserInfoDao userDb = UserInfoDao.getInstance();

    /**
     * Starts as an empty UserEntity so that getters work before any login; performLogin replaces
     * it with the last stored user.
     */
    private UserEntity user = new UserEntity();
    /**
     * Read only by the toast in refreshSubscriptions.
     */
    private Context context;

    private ThreadPoolManager dispatcher = ThreadPoolManager.getInstance();

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    private UserSession() {
        user = new UserEntity();
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Returns true as soon as one entry matches productId and passes Utilities.laterDate(end date,
     * today). Other entries for the same product keep being checked, so an expired entry followed
     * by a current one for product 7 still gives true. A null list gives false.
     */
    public boolean isSubscribed(int productId) {
        boolean subscription_is = false;
        ArrayList subscriptionList = user.getSubscriptions();

        if (subscriptionList == null || subscriptionList.equals("")) {
            return subscription_is;
        }

        String currentDate;
        currentDate = Utilities.parseDateTimeToString(subscriptionDb.getCurrentDate(), true);
        for (int i = 0; i < subscriptionList.size(); i++) {
            MySubscriptionEntity subscriptionEntity = (MySubscriptionEntity) subscriptionList.get(i);
            if (subscriptionEntity.getProductId() == productId &&
                    Utilities.laterDate(subscriptionEntity.getEndDate(), currentDate)) {
                subscription_is = true;
                break;
            }
        }
        return subscription_is;
    }

    /**
     * Uses the same matching rule as isSubscribed but returns the type character of the first
     * current entry for productId. It returns a space when there is no list or no current entry.
     */
    public char getSubscriptionType(int productId) {
        ArrayList subscriptionList = user.getSubscriptions();

        if (subscriptionList == null || subscriptionList.equals("")) {
            return ' ';
        }

        String currentDate;
        currentDate = Utilities.parseDateTimeToString(subscriptionDb.getCurrentDate(), true);
        for (int i = 0; i < subscriptionList.size(); i++) {
            MySubscriptionEntity subscriptionEntity = (MySubscriptionEntity) subscriptionList.get(i);
            if (subscriptionEntity.getProductId() == productId &&
                    Utilities.laterDate(subscriptionEntity.getEndDate(), currentDate)) {
                return subscriptionEntity.getType();
            }
        }

        return ' ';
    }

    /**
     * Returns the subscribe date of the first entry with productId, whether or not it has expired,
     * or null when there is none. The user's subscription list must not be null.
     */
    public String getSubscribeDate(int productId) {
        String subscriptDate = null;
        ArrayList subscriptionList = user.getSubscriptions();
        for (int i = 0; i < subscriptionList.size(); i++) {
            MySubscriptionEntity subscriptionEntity = (MySubscriptionEntity) subscriptionList.get(i);
            if (subscriptionEntity.getProductId() == productId) {
                subscriptDate = subscriptionEntity.getSubscribeDate();
                break;
            }
        }
        return subscriptDate;
    }

    /**
     * Returns the start date of the first entry for productId, expired or not, or null if none;
     * expects a non-null subscription list.
     */
    public String getStartDate(int productId) {
        String startDate = null;
        ArrayList subscriptionList = user.getSubscriptions();
        for (int i = 0; i < subscriptionList.size(); i++) {
            MySubscriptionEntity subscriptionEntity = (MySubscriptionEntity) subscriptionList.get(i);
            if (subscriptionEntity.getProductId() == productId) {
                startDate = subscriptionEntity.getStartDate();
                break;
            }
        }
        return startDate;
    }


    /**
     * Always adds both user_id and unique_key. With no user or no key both are empty; with an
     * empty key the real user_id goes with an empty unique_key.
     */
    public void addUserParameters(Parameter param) {
        if (user != null && user.getUnique_key() != null) {
            param.addParameter("user_id", user.getUserid());
            if (user.getUnique_key() != null && !user.getUnique_key().equals("")) {
                param.addParameter("unique_key", user.getUnique_key());
            } else {
                param.addParameter("unique_key", "");
            }
        } else {
            param.addParameter("user_id", "");
            param.addParameter("unique_key", "");
        }
    }

    /**
     * Same path as login, except that performLogin takes login_id and password from param instead
     * of from the stored user.
     */
    public void loginWithParameters(Parameter param, Handler handler) {
        performLogin(handler, param);
    }

    /**
     * Posts funcid 205005 with the given entity's credentials plus the current session's user_id
     * and unique_key. It blocks on the HTTP call in the calling thread, leaves session state
     * unchanged, and prints any exception.
     */
    public void sendLoginRequest(UserEntity params) {
        String strResult = "";
        JSONObject jsonObject;
        Parameter param = new Parameter();
        param.addParameter("funcid", "205005");
        param.addParameter("login_id", params.getLoginid());
        param.addParameter("password", params.getPassword());
        addUserParameters(param);

        try {
            HttpRequest request = new HttpRequest();
            byte[] reponseBytes = request.post(NetManager.infoUrl, param);
            DebugLog.log("login", "ok....");
            DefaultResults results;
            if (reponseBytes != null) {
                // The response bytes are decoded with the charset named by the system/CHARSET
                // config entry.
                strResult = new String(reponseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                results = new DefaultResults(strResult);
                int errorCode = results.errorCode();
                String errorMessage = results.errorMessage();
                jsonObject = new JSONObject(strResult);
                if (errorCode == 0) {
                    DebugLog.log("login", "ok");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void logout(Handler handler) {
        Parameter param = new Parameter();
        param.addParameter("funcid", "205005");
        param.addParameter("login_id", user.getLoginid());
        param.addParameter("password", user.getPassword());
        param.addParameter("unique_key", user.getUnique_key());

        // LogoutTask reads the login id when it is built here, so clearing the user after this
        // call still sends the right id. LogoutCallback then posts 100.
        ThreadPoolManager.getInstance().execute(
                new LogoutTask(this),
                new LogoutCallback(this, handler)
        );
    }

    public void login(Handler handler) {
        performLogin(handler, null);
    }

    /**
     * Always reloads the stored users first. This overwrites the current user whenever at least
     * one user is stored, even when manual credentials are given.
     */
    public void performLogin(Handler handler, Parameter manualParam) {
        try {
            // The user list is read inside a transaction and the database is closed before any
            // network work starts.
            userDb.beginTransaction();
            ArrayList userList = userDb.getAllUsers();
            userDb.endTransaction();
            userDb.close();
            // the most recently stored user becomes the current one
            if (userList != null && !userList.isEmpty()) {
                // Picks the last element: with 3 stored users, index 3 becomes 2.
                int index = userList.size();
                if (index > 0) {
                    index--;
                } else {
                    index = 0;
                }
                user = (UserEntity) userList.get(index);
            }

            // When online, a stored login id wins only if no manual parameters were passed;
            // otherwise the manual login_id and password are used; with neither, code 1 is posted
            // at once.
            if (serverConfig.isNetworkConnected()) {
                Parameter param = new Parameter();
                param.addParameter("funcid", "205005");
                if (user != null && user.getLoginid() != null && manualParam == null) {
                    param.addParameter("login_id", user.getLoginid());
                    param.addParameter("password", user.getPassword());
                    // Each LoginTask goes to the pool with no completion step; its callback is the
                    // only thing that reports back to the Handler.
                    dispatcher.execute(
                            new LoginTask(param, new StoredLoginCallback(this, handler)),
                            null
                    );
                    return;
                }
                if (manualParam != null) {
                    param.addParameter("login_id", manualParam.getString("login_id"));
                    param.addParameter("password", manualParam.getString("password"));
                    dispatcher.execute(
                            new LoginTask(param, new ExplicitLoginCallback(this, handler)),
                            null
                    );
                    return;
                }
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
                return;
            }

            // When offline, no login is attempted; an ArticleLoadThread is started with the same
            // Handler instead.
            if (!serverConfig.isNetworkConnected()) {
                ArticleLoadThread articleThread = new ArticleLoadThread(this, handler);
                articleThread.start();
                return;
            }

            LoginCheckThread loginCheckThread = new LoginCheckThread(this, handler);
            loginCheckThread.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            if (handler != null) {
                handler.sendEmptyMessage(3);
                return;
            }
        }
    }

    /**
     * Fetches the user's subscriptions synchronously (funcid 205037) and rebuilds the list in
     * place. It does nothing without a user id or a network connection.
     */
    public void refreshSubscriptions() {
        ArrayList<MySubscriptionEntity> subscriptionList = user.getSubscriptions();

        if (user.getUserid() == null || !serverConfig.isNetworkConnected()) {
            return;
        }
        MemberCache cache = DataCache.getInstance().getCache();

        Parameter param = new Parameter();

        String requestUrl = ConfigStore.getInfoUrl();
        if (user.getUserid() == null) {
            cache.addCacheItem("MY_SUBSCRIPTION_LIST", subscriptionList);
        } else {
            // clearParameter runs first, so the request holds only what is added below;
            // addUserParameters adds user_id a second time.
            param.clearParameter();
            param.addParameter("user_id", user.getUserid());
            param.addParameter("funcid", "205037");
            addUserParameters(param);
            try {
                HttpRequest request = new HttpRequest();
                byte[] responseBytes = request.post(requestUrl, param);
                String responseBody;
                if (responseBytes != null) {
                    responseBody = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
                    DefaultResults results = new DefaultResults(responseBody);
                    int errorCode = results.errorCode();
                    String errorMessage = results.errorMessage();
                    Logger.info(NewsSortTask.class, "我的订阅：" + responseBody);

                    // A user without a list gets a new one here, which is attached to the user at
                    // the end.
                    if (subscriptionList == null) {
                        subscriptionList = new ArrayList<MySubscriptionEntity>();
                    }
                    // The list is cleared before the error code is checked, so any non-zero code
                    // leaves the user with no subscriptions.
                    subscriptionList.clear();
                    if (errorCode == 0) {
                        if (results.size() > 0) {
                            // The list object is cached before it is filled, so the cache entry
                            // holds the same object the loop fills.
                            cache.addCacheItem("MY_SUBSCRIPTION_LIST", subscriptionList);
                            // A do-while is used because results starts on its first row once
                            // size() is above 0. For example, two rows yield two entries.
                            do {
                                MySubscriptionEntity subscriptionEntity = new MySubscriptionEntity();

                                subscriptionEntity.setProductId(results.getInteger("product_id"));
                                String subscriptionType = results.getString("type");
                                // Only the first character of type is kept. An empty type string
                                // throws, is caught below, and leaves the entries added so far in
                                // place.
                                subscriptionEntity.setType(subscriptionType.charAt(0));
                                subscriptionEntity.setUserId(results.getInteger("user_id"));
                                subscriptionEntity.setEndDate(results.getString("end_date"));
                                subscriptionEntity.setStartDate(results.getString("begin_date"));
                                subscriptionEntity.setSubscribeDate(results.getString("subscribe_date"));
                                subscriptionList.add(subscriptionEntity);

                            } while (results.next());
                        }
                    } else {
                        // These two codes lead to nothing beyond the emptied list.
                        if (-20503701 == errorCode || -20503702 == errorCode) {

                        } else if (-2 == errorCode) {
                            // -2: the account has been logged in somewhere else
                            Toast.makeText(getContext(), "用户账号在其他地方登陆", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (UnsupportedEncodingException e) {

            } catch (Exception e) {

            }
            // Runs after success, an error code or a caught exception. When the response was null,
            // the list is stored unchanged.
            user.setSubscriptions(subscriptionList);
            cache.addCacheItem("MY_SUBSCRIPTION_LIST", subscriptionList);
        }
    }

}
