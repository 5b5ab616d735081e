/*
 * Reads browser size and login state from the shared MemberCache as JSON strings, and wraps
 * per-key session values and the PLAY_SOUND preference for the Context given at construction. The
 * two JSON getters never return null: cache entries that Utilities.isEmptyAsString treats as empty
 * become empty strings, and a JSONException leaves the initial empty string as the result.
 */
package app.events;

import android.content.Context;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.utils.PreferenceUtils;
import com.jalvirex.android.price.utils.SessionPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 存储
 * 缓存与配置的读取
 */
public class AppSettings {

    private MemberCache cache = DataCache.getInstance().getCache();
    private Context context;


    //Constructor
    public AppSettings(Context context) {
        this.context = context;
    }

    public String getBrowserSizeJson(){
        JSONObject jo = new JSONObject();
        String json = "";
        try {
            String sHeight = this.cache.getStringCacheItem("BROWSER_HEIGHT");
            String sWidth = this.cache.getStringCacheItem("BROWSER_WIDTH");

            // Example: height "720" cached and width missing gives {"height":"720","width":""}.
            sHeight = (Utilities.isEmptyAsString(sHeight)) ? "" : sHeight;
            sWidth = (Utilities.isEmptyAsString(sWidth)) ? "" : sWidth;

            jo.put("height", sHeight);
            jo.put("width", sWidth);
            json = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getLoginInfoJson(){
        JSONObject jo = new JSONObject();
        String json = "";
        // Both values are read before the try, so only building the JSON can reach the catch.
        String tradeMobileNum = this.cache.getStringCacheItem("tradeMobileNum");
        String _isActived = this.cache.getStringCacheItem("_isActived");
        try {
            if (Utilities.isEmptyAsString(tradeMobileNum)) {
                tradeMobileNum = "";
            }
            if (Utilities.isEmptyAsString(_isActived)) {
                _isActived = "";
            }

            jo.put("tradeMobileNum", tradeMobileNum);
            jo.put("_isActived", _isActived);
            json = jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }



    //Getting Config Value


    public String getPreference(String key) {
        // get, set and clear all go through SessionPrefs with the Context passed to the
        // constructor.
        return  SessionPrefs.getSessionValue(context, key);
    }

    public void setPreference(String key, String value) {
        SessionPrefs.putSessionValue(context, key, value);
    }

    public void clear(String key) {
        SessionPrefs.clear(context, key);
    }



    public String getPlaySound(){
        // Returns the raw PLAY_SOUND string from PreferenceUtils, without the empty-string
        // substitution the JSON getters apply.
        return PreferenceUtils.getValue(context, "PLAY_SOUND");
    }





}
