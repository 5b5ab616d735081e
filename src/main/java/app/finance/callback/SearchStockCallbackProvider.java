/*
 * Factory for search callbacks that also defines the task id the search callback treats as a
 * search request.
 */
package app.finance.callback;

import com.jalvirex.adf.core.CallBack;

import price.constants.CommentCallBackFactory;

public class SearchStockCallbackProvider implements CommentCallBackFactory {
    
    public final static int SEARCH_RESULT_MESSAGE = 23432423;

    @Override
   public CallBack.MessageCallBack createCallback() {
       return new SearchStockMessageCallback(this);
   }

}
