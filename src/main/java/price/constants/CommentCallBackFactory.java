package price.constants;

import com.jalvirex.adf.core.CallBack;

/**
 * 回调工厂。Implementors write either createCallBack() or createCallback(); each name falls back
 * to the other, so callers may use both, and getCallBack() as well.
 */
public interface CommentCallBackFactory {

    default CallBack.MessageCallBack createCallBack() {
        return createCallback();
    }

    default CallBack.MessageCallBack createCallback() {
        return createCallBack();
    }

    default CallBack.MessageCallBack getCallBack() {
        return createCallBack();
    }
}
