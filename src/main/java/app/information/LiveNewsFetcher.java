/*
 * Downloads the live news feed as JSON and turns each entry of its result array into a Live, with
 * date and hour text derived from the entry's time. It then replaces the locally stored feed with
 * the new entries. toHalfWidth is a separate static helper that maps full-width characters to
 * their ASCII forms.
 */
package app.information;

import android.util.Log;

import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.garlalin.entitys.Live;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.articledb.LiveDao;

public class LiveNewsFetcher {
    /**
     * Read once when the class loads: the live.apiUrl system property wins, otherwise the info URL
     * from ConfigStore is used with /live appended.
     */
    public static String apiUrl = System.getProperty("live.apiUrl", ConfigStore.getInfoUrl() + "/live");
    public static String sourceName = "(财联社)";

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串.
     */
    public static String toHalfWidth(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {//全角空格
                c[i] = (char) 32;
                continue;
            }
            // The range is 65281 to 65374. Subtracting 65248 maps 65313 (full-width A) to 65 (A)
            // and 65281 to 33 (!).
            if (c[i] > 65280 && c[i] < 65375)//全角字符
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    public List fetchLives(String url, int pageSize) {
        HttpRequest request = new HttpRequest();
        // The post sends no parameters. A null reply skips parsing, and the empty list is
        // returned.
        byte[] resultByte = request.post(url, null);
        List data = new ArrayList();
        if (resultByte != null) {
            try {
                String html = new String(resultByte, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject objs = new JSONObject(html);
                JSONArray jsonArray = objs.optJSONArray("result");
                if (jsonArray != null) {
                    int len = jsonArray.length();
                    SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat sdf_hour = new SimpleDateFormat("HH:mm");
                    for (int i = 0; i < len; i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        Live live = new Live();
                        live.setId(obj.optString("id"));
                        live.setBold(obj.optString("bold"));
                        live.setContent(obj.optString("content"));
                        live.setRecommend(obj.optString("recommend"));
                        live.setTime(obj.optString("time"));

                        // The time value is multiplied by 1000 before it goes to Date, so "1000"
                        // becomes 1000000 milliseconds. A missing or non-numeric time throws
                        // NumberFormatException; the catch below logs it, and the entries built so
                        // far are returned without touching the database.
                        long timestamp = Long.parseLong(live.getTime()) * 1000;
                        live.setDate(sdf_date.format(new Date(timestamp)));
                        live.setHour(sdf_hour.format(new Date(timestamp)));
                        live.setFrom(sourceName);
                        data.add(live);
                    }
                    // The stored feed is cleared and rewritten only when at least one entry
                    // arrived, so an empty result array leaves the previous rows in place.
                    if (len > 0) {
                        //将数据存入到数据库以供缓存
                        LiveDao dao = LiveDao.getInstance();
                        dao.openReadableDatabase();
                        //首先删除所有快讯记录
                        dao.deleteAll();
                        dao.insertOrUpdateAll(data, false);
                        dao.closeDatabase();
                    }
                }
            } catch (Exception e) {
                Log.e("data", e.getLocalizedMessage());
            }
        }
        return data;
    }
}
