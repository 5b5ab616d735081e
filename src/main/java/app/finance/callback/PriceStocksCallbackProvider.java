/*
 * Factory that returns a new PriceStocksMessageCallback, tied to this provider, on each
 * createCallback call.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

import price.constants.CommentCallBackFactory;

public class PriceStocksCallbackProvider implements CommentCallBackFactory {

    @Override
   public CallBack.MessageCallBack createCallback() {
       return new PriceStocksMessageCallback(this);
   }

}
