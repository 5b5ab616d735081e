package channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道信息：reads application meta-data from the manifest (such as UMENG_CHANNEL) and keeps the
 * push bind state in the "channelId" preferences, next to the saved channel id.
 */
public class ChannelReader {

    /**
     * The meta-data value for key as text, or "" when the key is absent.
     */
    public static String readValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(key) != null) {
                return info.metaData.get(key).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setBind(Context context, boolean bound) {
        SharedPreferences.Editor editor = context.getSharedPreferences("channelId", Context.MODE_PRIVATE).edit();
        editor.putBoolean("bind_flag", bound);
        editor.commit();
    }
}
