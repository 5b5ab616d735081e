/*
 * Implements CallBackFactory, unlike the sibling providers, which implement
 * CommentCallBackFactory. createCallBack and getAction each return a new StockMessageCallBack
 * bound to this provider.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;
import app.protocol.keys.CallBackFactory;

public class StockMessageProvider implements CallBackFactory {
    
    public CallBack.MessageCallBack createCallBack(){
        return new StockMessageCallBack(this);
    }

    public CallBack.MessageCallBack getAction() { return createCallBack(); }
    
}
