package app.finance.callback;

/**
 * 五档结果回调。WuDangTask uses the same codes as the minute-chart task (0 cached, 1 and 2
 * failed, 3 empty), so the screens are notified the same way as by StockStateCallBack.
 */
public class ActionWuDangResult extends StockStateCallBack {
}
