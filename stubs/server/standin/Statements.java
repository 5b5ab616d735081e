package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Company figures of the T base: the shareholder summary (200005), the top float holders
 * (200006) and the fund holders (200007) of `stcok_code` (sic, as the app sends it), from the
 * holdings of the data file and the stock's share counts.
 */
class Statements {
  private final JSONObject data;
  private final Market market;

  Statements(JSONObject data, Market market) {
    this.data = data;
    this.market = market;
  }

  void register(Map<String, StandInServer.Function> t) {
    t.put("200005", this::holderSummary);
    t.put("200006", form -> holders(form, "float"));
    t.put("200007", form -> holders(form, "funds"));
  }

  /** The "MARKET:CODE" key of a code sent without its market, or null. */
  private String key(JSONObject table, String code) {
    for (Iterator<String> keys = table.keys(); keys.hasNext();) {
      String key = keys.next();
      if (key.endsWith(":" + code)) {
        return key;
      }
    }
    return null;
  }

  private JSONObject holdings(Map<String, String> form) throws Exception {
    JSONObject table = data.getJSONObject("shareholders");
    String key = key(table, form.get("stcok_code"));
    if (key == null) {
      throw new StandInServer.Failure(-1, "no shareholders of " + form.get("stcok_code"));
    }
    return table.getJSONObject(key).put("key", key);
  }

  /**
   * 200005: total shares and A float shares (from the stock's quote data, else the holdings
   * entry), the number of holders and the float shares per holder.
   */
  private Object holderSummary(Map<String, String> form) throws Exception {
    JSONObject holdings = holdings(form);
    JSONObject stock = market.stocks.get(holdings.getString("key"));
    JSONObject shares = stock != null ? stock : holdings;
    double total = shares.getDouble("total_shares");
    double floats = shares.has("float_shares") ? shares.getDouble("float_shares")
        : shares.getDouble("a_floats");
    int count = holdings.getInt("holders");
    return new JSONArray().put(new JSONObject().put("total_shares", String.valueOf((long) total))
        .put("a_floats", String.valueOf((long) floats)).put("total_sh", String.valueOf(count))
        .put("avg_share", String.valueOf(Math.round(floats / count))));
  }

  /** 200006 (float) and 200007 (funds): the holders with their percent and change. */
  private Object holders(Map<String, String> form, String kind) throws Exception {
    JSONArray rows = new JSONArray();
    JSONArray list = holdings(form).getJSONArray(kind);
    for (int i = 0; i < list.length(); i++) {
      JSONArray holder = list.getJSONArray(i);
      rows.put(new JSONObject().put("sh_names", holder.getString(0))
          .put("pctof_total_shares", holder.get(1).toString()).put("hold_sum_change", holder.getString(2)));
    }
    return rows;
  }
}
