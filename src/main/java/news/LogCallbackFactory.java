/*
 * Factory whose createCallBack makes a new LogMessageCallBack on each call, passing itself. It
 * also holds the DataCache instance and its default MemberCache.
 */
package news;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

public class LogCallbackFactory {

    /**
     * 用来存放结果缓存文件
     */
    DataCache dataCache = DataCache.getInstance();

    /**
     * 获得默认缓存
     */
    MemberCache memberCache = dataCache.getCache();

    /**
     * 工厂方法，用于创建不同功能的MessageCallBack实例
     *
     * @return 返回log消息的MessageCallBack实例
     */
    public CallBack.MessageCallBack createCallBack() {
        return new LogMessageCallBack(this);
    }
}
