package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Quote functions of the S and F bases and the stock news of the T base. Every quote column is
 * computed from the stored prices of the data file; the `field` list of a request picks the
 * columns of its rows.
 */
class Market {
  /** The 18 columns readers expect when no field list is sent with 20000. */
  private static final String QUOTE_FIELDS = "22:24:2:10:11:9:12:14:6:23:21:3:1:8:13:26:31:27";
  private static final String CODE_FIELDS = "22:23:24:28:21";

  /** Stocks and indexes by "MARKET:CODE", in data file order. */
  final Map<String, JSONObject> stocks = new LinkedHashMap<String, JSONObject>();
  final Map<String, JSONObject> boards = new LinkedHashMap<String, JSONObject>();
  private final JSONObject data;

  Market(JSONObject data) throws JSONException {
    this.data = data;
    for (JSONObject stock : table("stock_columns", "stocks")) {
      stocks.put(stock.getString("market") + ":" + stock.getString("code"), stock);
    }
    for (JSONObject board : table("board_columns", "boards")) {
      boards.put(board.getString("code"), board);
    }
  }

  void register(Map<String, StandInServer.Function> s, Map<String, StandInServer.Function> t) {
    s.put("20000", this::quotes);
    s.put("20003", this::orderBook);
    s.put("20007", this::codeTable);
    s.put("20100", this::boardQuotes);
    s.put("21000", this::ranking);
    s.put("21002", this::ranking);
    s.put("21003", this::newCodes);
    s.put("21100", this::ranking);
    s.put("29999", this::state);
    t.put("200100", form -> news(form, "news"));
    t.put("200102", form -> news(form, "notice"));
    t.put("200101", this::newsContent);
  }

  /** A table stored as a column list and value arrays, as one object per row. */
  private List<JSONObject> table(String columns, String values) throws JSONException {
    JSONArray names = data.getJSONArray(columns);
    JSONArray rows = data.getJSONArray(values);
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (int i = 0; i < rows.length(); i++) {
      JSONObject row = new JSONObject();
      for (int j = 0; j < names.length(); j++) {
        row.put(names.getString(j), rows.getJSONArray(i).get(j));
      }
      list.add(row);
    }
    return list;
  }

  /** 20000: a row for each known code of stock_list ("SH:000001|SZ:399001"). */
  private Object quotes(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (String key : split(form.get("stock_list"), "[|,]")) {
      if (stocks.containsKey(key)) {
        rows.put(row(stocks.get(key), fieldsOf(form, QUOTE_FIELDS)));
      }
    }
    return rows;
  }

  /** 20007: the code table, filtered by type and by q as prefix of code, pinyin or name. */
  private Object codeTable(Map<String, String> form) throws JSONException {
    Set<String> types = split(form.get("type"), ":");
    String q = form.containsKey("q") ? form.get("q").trim().toUpperCase() : "";
    int count = StandInServer.number(form, "count", 40);
    JSONArray rows = new JSONArray();
    for (JSONObject stock : stocks.values()) {
      if (count >= 0 && rows.length() >= count) {
        break;
      }
      if ((types.isEmpty() || types.contains(stock.getString("type")))
          && (stock.getString("code").startsWith(q) || stock.getString("pinyin").startsWith(q)
              || stock.getString("name").startsWith(q))) {
        rows.put(row(stock, fieldsOf(form, CODE_FIELDS)));
      }
    }
    return rows;
  }

  /**
   * 20003: the five-level quote of stock_list. The data file holds no order book: the levels lie
   * one tick around the last price, each holding a share of the day's volume that thins out
   * away from the price. Indexes have none.
   */
  private Object orderBook(Map<String, String> form) throws JSONException {
    JSONObject stock = stocks.get(form.get("stock_list"));
    if (stock == null) {
      return new JSONArray();
    }
    JSONArray row = array(stock.getString("code"), stock.getString("name"), stock.getInt("type"),
        stock.getString("market"), data.getString("quote_date"), data.getString("quote_time"));
    boolean index = stock.getDouble("float_shares") == 0;
    double tick = stock.getInt("type") == 10 ? 0.001 : 0.01;
    double now = stock.getDouble("now");
    long depth = index ? 0 : stock.getLong("volume") / 200;
    for (int level = 5; level >= 1; level--) {
      row.put(index ? 0 : round(now + level * tick, 3));
    }
    for (int level = 5; level >= 1; level--) {
      row.put(depth / level);
    }
    for (int level = 1; level <= 5; level++) {
      row.put(index ? 0 : round(now - (level - 1) * tick, 3));
    }
    for (int level = 1; level <= 5; level++) {
      row.put(depth / level);
    }
    for (String field : "12:9:10:11:2:6:14:19:18:3:1:6:15:13:28".split(":")) {
      row.put(value(stock, Integer.parseInt(field)));
    }
    return new JSONArray().put(row);
  }

  /**
   * 21003: codes new since startDate (yyyyMMdd; empty on the first load) as
   * [pinyin, name, market, type, code]. The table is as of the quote date.
   */
  private Object newCodes(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    String since = form.containsKey("startDate") ? form.get("startDate").trim() : "";
    if (since.compareTo(data.getString("quote_date")) < 0) {
      for (JSONObject stock : stocks.values()) {
        rows.put(row(stock, "28:22:23:21:24"));
      }
    }
    return rows;
  }

  /**
   * 21000 (by type), 21002 (members of the index stockIndex) and 21100 (members of the board
   * bk_code): sorted by the field id `sort`, order 0 descending, 1 ascending, one page.
   */
  private Object ranking(Map<String, String> form) throws JSONException {
    Set<String> types = split(form.get("type"), ":");
    Set<String> codes = null;
    if (form.containsKey("bk_code")) {
      JSONObject board = boards.get(form.get("bk_code"));
      codes = split(board == null ? "" : board.getString("stocks"), ",");
    } else if (form.containsKey("stockIndex")) {
      JSONObject index = stocks.get(form.get("stockIndex"));
      if (index == null || index.getString("members").isEmpty()) {
        return new JSONArray();
      }
      types = split(index.getString("members"), ":");
    }
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (Map.Entry<String, JSONObject> entry : stocks.entrySet()) {
      if (codes != null ? codes.contains(entry.getKey())
          : types.isEmpty() || types.contains(entry.getValue().getString("type"))) {
        list.add(entry.getValue());
      }
    }
    int sort = StandInServer.number(form, "sort", 1);
    Map<JSONObject, Double> keys = new HashMap<JSONObject, Double>();
    for (JSONObject stock : list) {
      Object value = value(stock, sort);
      keys.put(stock, value instanceof Number ? ((Number) value).doubleValue() : 0);
    }
    Comparator<JSONObject> bySort = Comparator.comparingDouble(keys::get);
    list.sort(StandInServer.number(form, "order", 0) == 1 ? bySort : bySort.reversed());
    int page = StandInServer.number(form, form.containsKey("curPage") ? "curPage" : "curpage", 1);
    JSONArray rows = new JSONArray();
    for (JSONObject stock : page(list, page, StandInServer.number(form, "rowOfPage", 20))) {
      rows.put(row(stock, fieldsOf(form, QUOTE_FIELDS)));
    }
    return rows;
  }

  /**
   * 20100: board rows of bk_list. A board moves by the mean move of its stocks from the previous
   * close; its leader is the stock that rose most, its code given as MARKET:CODE (readers cut
   * the code out of it: substring(3,9) or the part after the colon).
   */
  private Object boardQuotes(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (String code : split(form.get("bk_list"), "[|,]")) {
      JSONObject board = boards.get(code);
      if (board == null) {
        continue;
      }
      double[] move = new double[4];
      long volume = 0;
      long amount = 0;
      JSONObject leader = null;
      Set<String> members = split(board.getString("stocks"), ",");
      for (String key : members) {
        JSONObject stock = stocks.get(key);
        double prev = stock.getDouble("prev");
        String[] prices = {"now", "high", "low", "open"};
        for (int i = 0; i < 4; i++) {
          move[i] += (stock.getDouble(prices[i]) - prev) / prev / members.size();
        }
        volume += stock.getLong("volume");
        amount += stock.getLong("amount");
        if (leader == null || ratio(stock) > ratio(leader)) {
          leader = stock;
        }
      }
      double prev = board.getDouble("prev");
      rows.put(array(board.getString("name"), code,
          round(prev * (1 + move[0]), 2), round(prev * (1 + move[1]), 2),
          round(prev * (1 + move[2]), 2), round(prev * (1 + move[3]), 2), prev, amount, volume,
          round(move[0], 4), leader.getString("market") + ":" + leader.getString("code"),
          value(leader, 3), value(leader, 1),
          leader.getString("name")));
    }
    return rows;
  }

  /** 29999: [stock count, quote date, time of the last quote, server time]. */
  private Object state(Map<String, String> form) throws JSONException {
    String server = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    return new JSONArray().put(array(stocks.size(), data.getString("quote_date"),
        data.getString("quote_date") + data.getString("quote_time"), server));
  }

  /** 200100 (news) and 200102 (notices) of stock_code, one page: results [{"data": [...]}]. */
  private Object news(Map<String, String> form, String kind) throws JSONException {
    String code = form.containsKey("stock_code") ? form.get("stock_code").replaceAll(".*:", "") : "";
    List<JSONObject> list = new ArrayList<JSONObject>();
    JSONArray news = data.getJSONArray("stock_news");
    for (int i = 0; i < news.length(); i++) {
      JSONObject item = news.getJSONObject(i);
      if (item.getString("code").equals(code) && item.getString("kind").equals(kind)) {
        list.add(item);
      }
    }
    JSONArray rows = new JSONArray();
    for (JSONObject item : page(list, StandInServer.number(form, "curpage", 1),
        StandInServer.number(form, "rowofpage", 20))) {
      String time = item.getString("time");
      JSONObject row = new JSONObject();
      for (String name : new String[] {"guid", "author", "title", "source"}) {
        row.put(name, item.getString(name));
      }
      row.put("articleid", item.getString("guid"));
      row.put("gathertime", time);
      row.put("lastmodifytime", time);
      row.put("createdate", time);
      row.put("gatheruptime", time);
      rows.put(row);
    }
    return new JSONArray().put(new JSONObject().put("data", rows));
  }

  /** 200101: the content of the news item guid. */
  private Object newsContent(Map<String, String> form) throws Exception {
    JSONArray news = data.getJSONArray("stock_news");
    for (int i = 0; i < news.length(); i++) {
      JSONObject item = news.getJSONObject(i);
      if (item.getString("guid").equals(form.get("guid"))) {
        return new JSONArray().put(new JSONObject().put("title", item.getString("title"))
            .put("content", item.getString("content")));
      }
    }
    throw new StandInServer.Failure(-1, "no news " + form.get("guid"));
  }

  /** A row of the values as they are (the JSONArray list constructor would quote decimals). */
  private static JSONArray array(Object... values) {
    JSONArray row = new JSONArray();
    for (Object value : values) {
      row.put(value);
    }
    return row;
  }

  /** The columns of one stock for a field list such as "22:23:24". */
  JSONArray row(JSONObject stock, String fields) throws JSONException {
    JSONArray row = new JSONArray();
    for (String field : fields.split(":")) {
      row.put(value(stock, Integer.parseInt(field.trim())));
    }
    return row;
  }

  /** One quote column by field id (section 10.1); ratios are fractions, volumes in lots of 100. */
  Object value(JSONObject stock, int field) throws JSONException {
    double now = stock.getDouble("now");
    double prev = stock.getDouble("prev");
    long volume = stock.getLong("volume");
    double floatShares = stock.getDouble("float_shares");
    switch (field) {
      case 1: return round(ratio(stock), 4);
      case 2: return now;
      case 3: return round(now - prev, 3);
      case 6: return volume;
      case 8: return floatShares > 0 ? round(volume * 100 / floatShares, 4) : 0;
      case 9: return stock.getDouble("open");
      case 10: return stock.getDouble("high");
      case 11: return stock.getDouble("low");
      case 12: return prev;
      case 13: return stock.getDouble("eps") > 0 ? round(now / stock.getDouble("eps"), 2) : 0;
      case 14: return stock.getLong("amount");
      case 15: return round((double) volume / stock.getLong("avg_volume"), 2);
      case 16: return round((stock.getDouble("high") - stock.getDouble("low")) / prev, 4);
      case 18: return stock.getLong("inner");
      case 19: return volume - stock.getLong("inner");
      case 21: return stock.getInt("type");
      case 22: return stock.getString("name");
      case 23: return stock.getString("market");
      case 24: return stock.getString("code");
      case 26: return stock.getDouble("bvps");
      case 27: return Math.round(now * floatShares);
      case 28: return stock.getString("pinyin");
      case 31: return Math.round(now * stock.getDouble("total_shares"));
      default: return 0;
    }
  }

  private static double ratio(JSONObject stock) throws JSONException {
    return (stock.getDouble("now") - stock.getDouble("prev")) / stock.getDouble("prev");
  }

  /** Rounded to places decimals; a decimal, so that JSON shows 0.0006 rather than 6.0E-4. */
  static BigDecimal round(double value, int places) {
    return BigDecimal.valueOf(Math.round(value * Math.pow(10, places)), places).stripTrailingZeros();
  }

  private static String fieldsOf(Map<String, String> form, String fallback) {
    String fields = form.get("field");
    return fields == null || fields.trim().isEmpty() ? fallback : fields;
  }

  /** The non-empty parts of a list, in order, split at the separators pattern. */
  static Set<String> split(String list, String separators) {
    Set<String> parts = new LinkedHashSet<String>();
    for (String part : (list == null ? "" : list).split(separators)) {
      if (!part.trim().isEmpty()) {
        parts.add(part.trim());
      }
    }
    return parts;
  }

  /** Page number page (from 1) of size rows; size 0 or less gives every row. */
  static <T> List<T> page(List<T> list, int page, int size) {
    if (size <= 0) {
      return list;
    }
    int from = Math.min(list.size(), Math.max(0, page - 1) * size);
    return list.subList(from, Math.min(list.size(), from + size));
  }
}
