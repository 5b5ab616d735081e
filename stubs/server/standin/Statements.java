package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Company figures of the T base: the shareholder summary (200005), the top float holders
 * (200006) and the fund holders (200007) of `stcok_code` (sic, as the app sends it), from the
 * holdings of the data file and the stock's share counts; the balance sheet (200008) and the
 * cash-flow statement (200009) by quarter, from a company's base statement scaled by the factor
 * of each reported period, or as a summary when `is_compare` is sent; the company profile
 * (200002), dividends (200003) and profit (200004) from the company figures of the data file; the
 * stock's news and notices in one list (200104).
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
    t.put("200008", form -> form.containsKey("is_compare") ? balanceSummary(form) : sheet(form, "balance", 2));
    t.put("200009", form -> form.containsKey("is_compare") ? cashFlowSummary(form) : sheet(form, "cash_flow", 3));
    t.put("200002", this::profile);
    t.put("200003", this::dividends);
    t.put("200004", this::profit);
    t.put("200104", this::allNews);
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

  /**
   * 200008 and 200009: the `count` (default 1) latest periods of quarter_type as "data", and the
   * same periods a year before as "compareDate"; each row holds every item of the base statement
   * times the period's factor (column `factor` of the periods), with its year and quarter_type.
   */
  private Object sheet(Map<String, String> form, String kind, int factor) throws Exception {
    JSONObject table = data.getJSONObject("statements");
    String key = key(table, form.get("stcok_code"));
    if (key == null) {
      throw new StandInServer.Failure(-1, "no statements of " + form.get("stcok_code"));
    }
    JSONObject company = table.getJSONObject(key);
    int quarter = StandInServer.number(form, "quarter_type", 4);
    int count = StandInServer.number(form, "count", 1);
    JSONArray periods = company.getJSONArray("periods");
    JSONArray rows = new JSONArray();
    JSONArray before = new JSONArray();
    for (int i = periods.length() - 1; i >= 0 && rows.length() < count; i--) {
      JSONArray period = periods.getJSONArray(i);
      if (period.getInt(1) != quarter) {
        continue;
      }
      rows.put(row(company.getJSONObject(kind), period, factor));
      for (int j = 0; j < i; j++) {
        JSONArray earlier = periods.getJSONArray(j);
        if (earlier.getInt(1) == quarter && earlier.getInt(0) == period.getInt(0) - 1) {
          before.put(row(company.getJSONObject(kind), earlier, factor));
        }
      }
    }
    return new StandInServer.Reply(new JSONArray(), new JSONObject().put("data", rows)
        .put("compareDate", before));
  }

  /** One period's statement: every base item times the factor, as texts of two decimals. */
  private static JSONObject row(JSONObject base, JSONArray period, int factor) throws JSONException {
    JSONObject row = new JSONObject().put("year", period.getString(0))
        .put("quarter_type", String.valueOf(period.getInt(1)));
    for (Iterator<String> keys = base.keys(); keys.hasNext();) {
      String key = keys.next();
      row.put(key, String.format("%.2f", base.getDouble(key) * period.getDouble(factor)));
    }
    return row;
  }

  /** The company figures of `stcok_code`, with "key" set to its "MARKET:CODE". */
  private JSONObject company(Map<String, String> form) throws Exception {
    JSONObject table = data.getJSONObject("company");
    String key = key(table, form.get("stcok_code"));
    if (key == null) {
      throw new StandInServer.Failure(-1, "no company figures of " + form.get("stcok_code"));
    }
    return table.getJSONObject(key).put("key", key);
  }

  /** 200002: the company profile. */
  private Object profile(Map<String, String> form) throws Exception {
    JSONObject company = company(form);
    JSONObject row = new JSONObject();
    for (String name : new String[] {"chi_name", "listed_date", "city_name", "core_business",
        "one_level_name", "c_issue_price", "issue_share_on"}) {
      row.put(name, company.getString(name));
    }
    return new JSONArray().put(row);
  }

  /** 200003: the dividends, newest first. */
  private Object dividends(Map<String, String> form) throws Exception {
    JSONArray rows = new JSONArray();
    JSONArray list = company(form).getJSONArray("dividends");
    for (int i = 0; i < list.length(); i++) {
      rows.put(new JSONObject().put("distribution_year", list.getJSONArray(i).getString(0))
          .put("dividend", list.getJSONArray(i).getString(1))
          .put("ex_divi_date", list.getJSONArray(i).getString(2)));
    }
    return rows;
  }

  /** 200004: the year's profit; earnings per share from the stock's quote data. */
  private Object profit(Map<String, String> form) throws Exception {
    JSONObject company = company(form);
    JSONObject stock = market.stocks.get(company.getString("key"));
    return new JSONArray().put(new JSONObject()
        .put("basic_eps", String.valueOf(stock.getDouble("eps")))
        .put("operating_profit", String.valueOf(company.getLong("operating_profit")))
        .put("net_profit", String.valueOf(company.getLong("net_profit")))
        .put("total_operating_revenue", String.valueOf(company.getLong("revenue")))
        .put("mopering_rowth_rate", String.valueOf(company.getDouble("revenue_growth")))
        .put("net_profit_yoy", String.valueOf(company.getDouble("profit_growth"))));
  }

  /**
   * 200008 summary: book value per share (quote data), return on equity (earnings over book
   * value, percent), total assets, total liabilities and the equity between them.
   */
  private Object balanceSummary(Map<String, String> form) throws Exception {
    JSONObject company = company(form);
    JSONObject stock = market.stocks.get(company.getString("key"));
    long assets = company.getLong("total_asset");
    long liabilities = company.getLong("total_liab");
    return new JSONArray().put(new JSONObject().put("bvps", String.valueOf(stock.getDouble("bvps")))
        .put("roe", String.format("%.2f", stock.getDouble("eps") / stock.getDouble("bvps") * 100))
        .put("total_asset", String.valueOf(assets)).put("total_liab", String.valueOf(liabilities))
        .put("shequity", String.valueOf(assets - liabilities)));
  }

  /** 200009 summary: the cash-flow figures of the company. */
  private Object cashFlowSummary(Map<String, String> form) throws Exception {
    JSONArray figures = company(form).getJSONArray("cash_flow");
    JSONArray names = data.getJSONObject("company_columns").getJSONArray("cash_flow");
    JSONObject row = new JSONObject();
    for (int i = 0; i < names.length(); i++) {
      row.put(names.getString(i), String.valueOf(figures.getDouble(i)));
    }
    return new JSONArray().put(row);
  }

  /** 200104: the news and notices of stock_code, newest first, as flat rows. */
  private Object allNews(Map<String, String> form) throws JSONException {
    String code = form.containsKey("stock_code") ? form.get("stock_code").replaceAll(".*:", "") : "";
    java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
    JSONArray news = data.getJSONArray("stock_news");
    for (int i = 0; i < news.length(); i++) {
      if (news.getJSONObject(i).getString("code").equals(code)) {
        list.add(news.getJSONObject(i));
      }
    }
    list.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
    JSONArray rows = new JSONArray();
    for (JSONObject item : list) {
      String time = item.getString("time");
      rows.put(new JSONObject().put("guid", item.getString("guid")).put("author", item.getString("author"))
          .put("title", item.getString("title")).put("articleid", item.getString("guid"))
          .put("source", item.getString("source")).put("gathertime", time).put("lastmodifytime", time)
          .put("createdate", time).put("gatheruptime", time));
    }
    return rows;
  }
}
