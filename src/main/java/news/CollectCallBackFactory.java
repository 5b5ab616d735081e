/*
 * Each newCallBack call returns a new CollectMessageCallBack holding this factory.
 */
package news;

import com.jalvirex.adf.core.CallBack;

public class CollectCallBackFactory {
    public CollectCallBackFactory() {

    }

    public CallBack.MessageCallBack newCallBack() {
        return new CollectMessageCallBack(this);
    }

}
