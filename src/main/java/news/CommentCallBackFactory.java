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

}
