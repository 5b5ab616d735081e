package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Chart functions of the S base: the minute chart (20001), its minute details (20005) and the
 * day, week and month K-lines (20002). The day of the quote is drawn from the stock's five-minute
 * bars of the data file, the days before it from the stock's daily history; week and month bars
 * are gathered from the days.
 */
class Charts {
  /** Minutes of day of the first minute of each session: 09:30 and 13:00, 120 minutes each. */
  private static final int[] SESSIONS = {570, 780};

  private final JSONObject data;
  private final Market market;

  Charts(JSONObject data, Market market) {
    this.data = data;
    this.market = market;
  }

  void register(Map<String, StandInServer.Function> s) {
    s.put("20001", this::minutes);
    s.put("20002", this::kline);
    s.put("20005", this::minuteDetails);
  }

  /**
   * 20001: [minute of day, price, average price, volume] for each minute of the quote day, and
   * the quote date beside the results (read by the price area outside StockActivity). The valmelio
   * readers, which send no `start`, read the same columns as position, price, average, count.
   */
  private Object minutes(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (double[] minute : day(form)) {
      rows.put(new JSONArray().put((int) minute[0]).put(price(form, minute[1]))
          .put(price(form, minute[2])).put((long) minute[3]));
    }
    return new StandInServer.Reply(rows, new JSONObject().put("date", data.getString("quote_date")));
  }

  /** 20005: the minute details as [minute of day, price, volume, average price], texts but price. */
  private Object minuteDetails(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (double[] minute : day(form)) {
      rows.put(new JSONArray().put(String.valueOf((int) minute[0])).put(price(form, minute[1]))
          .put(String.valueOf((long) minute[3])).put(price(form, minute[2]).toPlainString()));
    }
    return rows;
  }

  /**
   * The minutes of the quote day of stock_code in market: each five-minute bar of the data file
   * moves in even steps from the close of the bar before (the open for the first) and its volume
   * is shared out evenly. Rows of {minute, price, average, volume}; none for an unknown stock.
   */
  private List<double[]> day(Map<String, String> form) throws JSONException {
    List<double[]> minutes = new ArrayList<double[]>();
    String key = form.get("market") + ":" + form.get("stock_code");
    JSONObject stock = market.stocks.get(key);
    JSONArray bars = data.getJSONObject("intraday").optJSONArray(key);
    if (stock == null || bars == null) {
      return minutes;
    }
    double last = stock.getDouble("open");
    double amount = 0;
    double volume = 0;
    for (int bar = 0; bar < bars.length(); bar++) {
      double close = bars.getJSONArray(bar).getDouble(0);
      long barVolume = bars.getJSONArray(bar).getLong(1);
      for (int step = 1; step <= 5; step++) {
        int index = bar * 5 + step - 1;
        double price = last + (close - last) * step / 5;
        long share = barVolume / 5 + (step == 5 ? barVolume % 5 : 0);
        amount += price * share;
        volume += share;
        minutes.add(new double[] {SESSIONS[index / 120] + index % 120, price,
            volume > 0 ? amount / volume : price, share});
      }
      last = close;
    }
    return minutes;
  }

  /**
   * 20002: the last `count` bars of `type` (day, week or month) as [date, open, high, close, low,
   * volume, amount]. Prices are whole numbers, scaled as the price area divides them (by 100 for
   * the stock types 0, 1, 2, 7, 9, 15 and 18, else 1000); the volume of a stock is in shares (that
   * reader divides it by 100 into the lots of its quote), of an index in lots as its quote has it.
   */
  private Object kline(Map<String, String> form) throws JSONException {
    String key = form.get("market") + ":" + form.get("stock_code");
    JSONObject stock = market.stocks.get(key);
    JSONArray history = data.getJSONObject("history").optJSONArray(key);
    JSONArray rows = new JSONArray();
    if (stock == null || history == null) {
      return rows;
    }
    JSONArray days = data.getJSONArray("history_days");
    List<double[]> bars = new ArrayList<double[]>();
    for (int i = 0; i < history.length(); i++) {
      JSONArray day = history.getJSONArray(i);
      bars.add(new double[] {days.getInt(i), day.getDouble(0), day.getDouble(1), day.getDouble(3),
          day.getDouble(2), day.getLong(4)});
    }
    bars.add(new double[] {data.getInt("quote_date"), stock.getDouble("open"),
        stock.getDouble("high"), stock.getDouble("now"), stock.getDouble("low"),
        stock.getLong("volume")});
    String type = form.containsKey("type") ? form.get("type") : "day";
    if (!"day".equals(type)) {
      bars = gather(bars, "week".equals(type) ? Calendar.WEEK_OF_YEAR : Calendar.MONTH);
    }
    boolean index = stock.getDouble("float_shares") == 0;
    int scale = "0 1 2 7 9 15 18".contains(stock.getString("type")) ? 100 : 1000;
    double perLot = stock.getDouble("amount") / stock.getLong("volume");
    int count = StandInServer.number(form, "count", 100);
    for (double[] bar : bars.subList(Math.max(0, bars.size() - count), bars.size())) {
      JSONArray row = new JSONArray().put((int) bar[0]);
      for (int i = 1; i <= 4; i++) {
        row.put(Math.round(bar[i] * scale));
      }
      row.put((long) bar[5] * (index ? 1 : 100));
      // the amount: the quote's amount per lot, moved by the mean of the bar's prices
      rows.put(row.put(Math.round(bar[5] * perLot * (bar[1] + bar[2] + bar[3] + bar[4]) / 4
          / stock.getDouble("now"))));
    }
    return rows;
  }

  /**
   * Day bars {date, open, high, close, low, volume} gathered by week or month: the first open,
   * the highest high, the last close, the lowest low and the sum of the volumes, dated by the last
   * day.
   */
  private static List<double[]> gather(List<double[]> days, int period) {
    List<double[]> bars = new ArrayList<double[]>();
    String current = null;
    for (double[] day : days) {
      int date = (int) day[0];
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.setMinimalDaysInFirstWeek(4);
      calendar.setFirstDayOfWeek(Calendar.MONDAY);
      calendar.set(date / 10000, date / 100 % 100 - 1, date % 100);
      String name = (period == Calendar.MONTH ? calendar.get(Calendar.YEAR)
          : calendar.getWeekYear()) + "/" + calendar.get(period);
      if (!name.equals(current)) {
        current = name;
        bars.add(day.clone());
        continue;
      }
      double[] bar = bars.get(bars.size() - 1);
      bar[0] = day[0];
      bar[2] = Math.max(bar[2], day[2]);
      bar[3] = day[3];
      bar[4] = Math.min(bar[4], day[4]);
      bar[5] += day[5];
    }
    return bars;
  }

  /** A price to the places of its stock: three for SH B shares (type 10), else two. */
  private java.math.BigDecimal price(Map<String, String> form, double value) throws JSONException {
    JSONObject stock = market.stocks.get(form.get("market") + ":" + form.get("stock_code"));
    return Market.round(value, stock.getInt("type") == 10 ? 3 : 2);
  }
}
