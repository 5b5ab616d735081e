package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

/**
 * <p>
 * 推荐短信接口需要实现CallBack.MessageCallBack的回调函数
 * </p>
 *
 */
public class RecommendCallbackFactory implements CallBackFactory {

    /**
     * 会员缓存
     */
    MemberCache memberCache = DataCache.getInstance().getCache();


    /**
     * 返回CallBack.MessageCallBack的实例
     *
     * @see CallBack.MessageCallBack
     * @return 返回是MessageCallBack的实例
     * @see CallBack
     */
    public CallBack.MessageCallBack getCallBack() {

        // 返回消息回调接口，用来实现页面显示
        return new RecommendMessageCallBack(this);
    }
}
