/*
 * Factory whose createCallBack makes a new RefreshMessageCallBack on each call. That callback
 * reads and updates this factory's MemberCache, taken from the DataCache instance.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class RefreshCallbackFactory {

    /**
     * 用来存放结果缓存文件
     */
    DataCache dataCache = DataCache.getInstance();

    /**
     * 获得默认缓存
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * 创建MessageCallBack接口实例，处理网络请求结果
     *
     * @return MessageCallBack实例
     */
    public CallBack.MessageCallBack createCallBack() {
        return new RefreshMessageCallBack(this);
    }
}
