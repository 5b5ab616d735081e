package app.pay.signing;

import android.content.pm.PackageManager;

import com.jalvirex.garlalin.activitys.SubscribeProductActivity;

/**
 * 检查手机上是否安装了支付宝客户端。
 */
public class AlipayInstallChecker {
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private final SubscribeProductActivity activity;

    public AlipayInstallChecker(SubscribeProductActivity activity) {
        this.activity = activity;
    }

    public boolean isInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
