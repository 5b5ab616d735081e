// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), a sharing UI that is not available here.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Collects the share parameters; show() logs them and tells the user that sharing is not
 * available, as no sharing platform is reachable. Nothing is shared.
 */
public class OnekeyShare {
    private HashMap<String, String> params = new HashMap<String, String>();

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setInstallUrl(String installUrl) {
        params.put("installUrl", installUrl);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share not available: " + params);
        Toast.makeText(context, "分享功能暂不可用", Toast.LENGTH_SHORT).show();
    }
}
