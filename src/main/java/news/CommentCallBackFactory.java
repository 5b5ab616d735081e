package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

/**
 * Builds comment callbacks. Those callbacks read this factory's memberCache to reach the shared
 * "commentActivityList".
 */
public class CommentCallBackFactory {

    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();

    public CommentCallBackFactory() {
    }

    public CallBack.MessageCallBack newCallBack() {
        return new CommentMessageCallBack(this);
    }

    /**
     * For a loaded comment list: appends the rows, or tells the user there are none.
     */
    public CallBack.MessageCallBack createCallBack() {
        return new CommentMessageCallBack2(this);
    }

}
