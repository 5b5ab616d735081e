/*
 * Builds comment callbacks and gives each one the member cache from the DataCache singleton, which
 * CommentCallBack reads through its factory field.
 */
package app.log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class CommentCallBackFactory {

    DataCache dataCache = DataCache.getInstance();
    MemberCache memberCache = dataCache.getCache();

    public CallBack.MessageCallBack createCallBack() {
        return new CommentCallBack( this );
    }

}
