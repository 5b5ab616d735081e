/*
 * Factory for price-display callbacks; each callback keeps this provider as owner and puts the
 * price list it reads from the cache into the prices field.
 */
package app.subscribe;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;

import app.protocol.keys.CallBackFactory;

import java.util.List;

/**
 * 获取产品价格回调
 */
public class ProductPriceCallBackProvider implements CallBackFactory {
    MemberCache cache = DataCache.getInstance().getCache();
    List prices;

    public CallBack.MessageCallBack createCallBack() {
        return new ProductPriceDialogCallBack(this);
    }

}
