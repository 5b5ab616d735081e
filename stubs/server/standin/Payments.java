package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Functions of the I base for buying products: the Alipay settings and the prices of the data
 * file, orders and their state, recommending a friend (the SMS and the record) and share points.
 * Users and their subscriptions are Info's; a paid order or spent points add a VIP subscription.
 */
class Payments {
  private final Info info;
  private final JSONObject alipay;
  private final JSONArray prices;
  private final JSONObject sharePoints;
  private final List<JSONObject> orders = new ArrayList<JSONObject>();
  /** Recommended mobile number -> the number of the user who recommended it. */
  private final Map<String, String> recommended = new HashMap<String, String>();
  /** user_id -> share points available; earned by shares (205059), which nothing here makes. */
  private final Map<String, Integer> points = new HashMap<String, Integer>();
  /** user_id -> subscriptions bought with points. */
  private final Map<String, List<JSONObject>> exchanges = new HashMap<String, List<JSONObject>>();

  Payments(JSONObject data, Info info) throws JSONException {
    this.info = info;
    alipay = data.getJSONObject("alipay");
    prices = data.getJSONArray("product_prices");
    sharePoints = data.getJSONObject("share_points");
  }

  void register(Map<String, StandInServer.Function> i) {
    i.put("205039", this::order);
    i.put("205041", this::orderState);
    i.put("205043", form -> new JSONArray().put(alipay));
    i.put("205044", this::prices);
    i.put("205049", this::recommend);
    i.put("205058", form -> new JSONArray().put(new JSONObject(sharePoints.toString())));
    i.put("205060", this::pointsAvailable);
    i.put("205061", this::spendPoints);
    i.put("205062", this::pointExchanges);
  }

  /** 205044: the prices of product_id, one row a cycle ('0' month, '1' year). */
  private Object prices(Map<String, String> form) throws Exception {
    JSONObject product = info.productOf(StandInServer.number(form, "product_id", -1));
    if (product == null) {
      throw new StandInServer.Failure(-20504401, "无此产品");
    }
    JSONArray rows = new JSONArray();
    for (int n = 0; n < prices.length(); n++) {
      JSONObject price = prices.getJSONObject(n);
      if (price.getInt("product_id") == product.getInt("product_id")) {
        rows.put(new JSONObject(price.toString()).put("product_name", product.get("product_name")));
      }
    }
    return rows;
  }

  /**
   * 205039: an unpaid order (state '0') of user_id for order_num of order_cycle ('0' month, '1'
   * year) of product_id at the server's price.
   */
  private Object order(Map<String, String> form) throws Exception {
    user(form, -20503901);
    String cycle = text(form, "order_cycle");
    double price = price(StandInServer.number(form, "product_id", -1), cycle);
    if (price < 0) {
      throw new StandInServer.Failure(-20503902, "无此产品价格");
    }
    JSONObject order = new JSONObject().put("order_id", orders.size() + 1)
        .put("user_id", text(form, "user_id")).put("product_id", form.get("product_id"))
        .put("order_cycle", cycle).put("order_num", StandInServer.number(form, "order_num", 0))
        .put("price", price).put("order_date", text(form, "order_date")).put("state", "0");
    orders.add(order);
    return new JSONArray().put(new JSONObject().put("order_id", order.get("order_id"))
        .put("state", "0"));
  }

  /**
   * 205041: state '1' marks order_id of user_id paid, which adds its VIP subscription once;
   * answers the order's state.
   */
  private Object orderState(Map<String, String> form) throws Exception {
    List<JSONObject> subscriptions = user(form, -20504101);
    int id = StandInServer.number(form, "order_id", -1);
    if (id < 1 || id > orders.size()
        || !orders.get(id - 1).getString("user_id").equals(text(form, "user_id"))) {
      throw new StandInServer.Failure(-20504102, "无此订单");
    }
    JSONObject order = orders.get(id - 1);
    if ("1".equals(text(form, "state")) && "0".equals(order.getString("state"))) {
      order.put("state", "1");
      subscriptions.add(subscription(order.getInt("product_id"), order.getString("user_id"),
          order.getString("order_cycle").equals("1") ? Calendar.YEAR : Calendar.MONTH,
          order.getInt("order_num")));
    }
    return new JSONArray().put(new JSONObject().put("state", order.getString("state")));
  }

  /** 205049: from_user_no recommends to_user_no; a number is recommended once (-20504905). */
  private Object recommend(Map<String, String> form) throws Exception {
    String to = text(form, "to_user_no");
    if (to.isEmpty() || recommended.containsKey(to) || info.userIdOf(to) != null) {
      throw new StandInServer.Failure(-20504905, "该好友已被推荐");
    }
    recommended.put(to, text(form, "from_user_no"));
    return new JSONArray();
  }

  /** 205060: the share points login_id has available. */
  private Object pointsAvailable(Map<String, String> form) throws Exception {
    String userId = info.userIdOf(text(form, "login_id"));
    if (userId == null) {
      throw new StandInServer.Failure(-20506001, "用户不存在");
    }
    return new JSONArray().put(new JSONObject().put("point_available",
        String.valueOf(points.getOrDefault(userId, 0))));
  }

  /**
   * 205061: user_id buys subscribe_num of subscribe_type ('0' month, else year) of product_id
   * with share points (price times pointtoprice); -20506102 when the points are too few.
   */
  private Object spendPoints(Map<String, String> form) throws Exception {
    List<JSONObject> subscriptions = user(form, -20506101);
    String userId = text(form, "user_id");
    boolean month = "0".equals(text(form, "subscribe_type"));
    int count = Math.max(1, StandInServer.number(form, "subscribe_num", 1));
    int productId = StandInServer.number(form, "product_id", -1);
    double price = price(productId, month ? "0" : "1");
    int cost = (int) Math.ceil(price * count * sharePoints.getDouble("pointtoprice"));
    int available = points.getOrDefault(userId, 0);
    if (price < 0 || cost > available) {
      throw new StandInServer.Failure(-20506102, "积分不足");
    }
    points.put(userId, available - cost);
    JSONObject subscription = subscription(productId, userId,
        month ? Calendar.MONTH : Calendar.YEAR, count);
    subscriptions.add(subscription);
    exchanges.computeIfAbsent(userId, key -> new ArrayList<JSONObject>()).add(subscription);
    return new JSONArray();
  }

  /** 205062: the subscriptions user_id bought with share points. */
  private Object pointExchanges(Map<String, String> form) throws Exception {
    user(form, -20506201);
    return new JSONArray(exchanges.getOrDefault(text(form, "user_id"),
        new ArrayList<JSONObject>()));
  }

  /** The server's price of product_id for cycle, -1 when it has none. */
  private double price(int productId, String cycle) throws JSONException {
    for (int n = 0; n < prices.length(); n++) {
      JSONObject price = prices.getJSONObject(n);
      if (price.getInt("product_id") == productId && price.getString("price_cycle").equals(cycle)) {
        return price.getDouble("price");
      }
    }
    return -1;
  }

  /** A VIP subscription ('1') from now for count (at least one) of field. */
  private JSONObject subscription(int productId, String userId, int field, int count)
      throws JSONException {
    Calendar end = Calendar.getInstance();
    end.add(field, Math.max(1, count));
    String now = Info.time(Calendar.getInstance().getTime());
    return new JSONObject().put("product_id", productId).put("type", "1")
        .put("user_id", Integer.parseInt(userId)).put("begin_date", now)
        .put("end_date", Info.time(end.getTime())).put("subscribe_date", now);
  }

  private List<JSONObject> user(Map<String, String> form, int notLoggedIn)
      throws StandInServer.Failure {
    List<JSONObject> subscriptions = info.subscriptionsOf(text(form, "user_id"));
    if (subscriptions == null) {
      throw new StandInServer.Failure(notLoggedIn, "用户未登录");
    }
    return subscriptions;
  }

  private static String text(Map<String, String> form, String name) {
    String value = form.get(name);
    return value == null ? "" : value.trim();
  }
}
