package app.protocol.keys;

/** 回调工厂标记接口：实现类各自提供返回 MessageCallBack 的方法。 */
public interface CallBackFactory {
}
