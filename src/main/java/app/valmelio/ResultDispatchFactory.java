/*
 * Holds the what codes shared by the search tasks and ResultDispatchCallBack, and creates that
 * callback.
 */
package app.valmelio;

import com.jalvirex.adf.core.CallBack;

public class ResultDispatchFactory {

    public static final int RESULT_SUCCESS = 0, RESULT_ERROR = 1, RESULT_NETWORK_ERROR = 2;

    public CallBack.MessageCallBack createCallBack() {
        return new ResultDispatchCallBack(this);
    }
}
