/*
 * Stands in for the live ticker's outside news service (LiveNewsFetcher.apiUrl), which can't be
 * had: the stand-in server answers it at /i/live from the data file's "lives".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live ticker's list (LiveNewsFetcher.apiUrl): a GET/POST with the query
 * ac=article&&limit&&page&&order=id desc[&&where=id>N|id<N]&&field=..., answered as
 * {"result":[{id, content, time (epoch seconds), recommend, bold}]}. The items are the data
 * file's "lives", numbered from 1 in file order, each published minutes_ago before now.
 */
class Live {
  private final List<JSONObject> lives = new ArrayList<JSONObject>();

  Live(JSONObject data) throws JSONException {
    JSONArray list = data.optJSONArray("lives");
    for (int i = 0; list != null && i < list.length(); i++) {
      lives.add(list.getJSONObject(i));
    }
  }

  void answer(HttpExchange exchange, List<Map<String, String>> received) throws IOException {
    Map<String, String> query = new HashMap<String, String>();
    String raw = exchange.getRequestURI().getRawQuery();
    for (String part : (raw == null ? "" : raw).split("&")) {
      int eq = part.indexOf('=');
      if (eq > 0) {
        query.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
      }
    }
    exchange.getRequestBody().readAllBytes();
    received.add(query);
    byte[] body;
    try {
      body = new JSONObject().put("result", list(query)).toString().getBytes(StandardCharsets.UTF_8);
    } catch (JSONException e) {
      throw new IOException(e);
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    exchange.sendResponseHeaders(200, body.length);
    OutputStream out = exchange.getResponseBody();
    out.write(body);
    out.close();
  }

  /** The items of the where clause, in the asked order, one page of limit, with the fields asked. */
  private JSONArray list(Map<String, String> query) throws JSONException {
    String where = query.containsKey("where") ? query.get("where").replace(" ", "") : "";
    int bound = where.length() > 3 ? Integer.parseInt(where.substring(3)) : 0;
    boolean desc = String.valueOf(query.get("order")).endsWith("desc");
    long now = System.currentTimeMillis() / 1000;
    List<JSONObject> chosen = new ArrayList<JSONObject>();
    for (int i = 0; i < lives.size(); i++) {
      int id = i + 1;
      if (where.startsWith("id>") && id <= bound || where.startsWith("id<") && id >= bound) {
        continue;
      }
      JSONObject live = lives.get(i);
      chosen.add(new JSONObject().put("id", String.valueOf(id)).put("content", live.get("content"))
          .put("time", String.valueOf(now - live.getInt("minutes_ago") * 60L))
          .put("recommend", live.get("recommend")).put("bold", live.get("bold")));
    }
    if (desc) {
      java.util.Collections.reverse(chosen);
    }
    String[] fields = query.containsKey("field") ? query.get("field").split(",") : null;
    JSONArray rows = new JSONArray();
    for (JSONObject item : Market.page(chosen, StandInServer.number(query, "page", 1),
        StandInServer.number(query, "limit", 20))) {
      JSONObject row = new JSONObject();
      for (String name : fields == null ? new String[] {"id", "content", "time", "recommend", "bold"} : fields) {
        row.put(name, item.opt(name));
      }
      rows.put(row);
    }
    return rows;
  }
}
