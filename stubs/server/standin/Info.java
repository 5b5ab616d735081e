package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Functions of the I base (and 205006 of Fi): accounts, subscriptions, articles of the info
 * products, watchlists and comments. Products and articles come from the data file; users and
 * everything they do are kept in memory.
 */
class Info {
  private static final String[] LIST_FIELDS = {"article_id", "title", "category", "product_id",
      "publish_date", "stock_codes", "index_ids", "keyword", "direction", "introduction"};
  private static final String[] COUNTERS = {"collect_num", "comment_num", "scan_num",
      "support_num", "oppose_num"};

  /** A registered user and what the user keeps on the server. */
  private static class User {
    final JSONObject fields = new JSONObject();
    String password;
    final List<JSONObject> subscriptions = new ArrayList<JSONObject>();
    final List<JSONObject> stocks = new ArrayList<JSONObject>();
    final List<JSONObject> industries = new ArrayList<JSONObject>();
    /** "collect:<article>", "vote:<article>" and "comment:<comment>" already done. */
    final Set<String> done = new HashSet<String>();
  }

  private final Market market;
  private final List<JSONObject> products = new ArrayList<JSONObject>();
  /** Articles, newest first, with their counters. */
  private final List<JSONObject> articles = new ArrayList<JSONObject>();
  private final JSONArray faq;
  private final Map<String, User> usersByLogin = new HashMap<String, User>();
  private final Map<String, User> usersById = new HashMap<String, User>();
  private final List<JSONObject> comments = new ArrayList<JSONObject>();
  private final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
  private final Random random = new Random();
  /** The day of the data file's quotes (yyyyMMdd), which energy items take as today. */
  private final String quoteDate;

  Info(JSONObject data, Market market, List<JSONObject> smsSent) throws JSONException {
    this.market = market;
    this.smsSent = smsSent;
    quoteDate = data.getString("quote_date");
    JSONArray list = data.getJSONArray("products");
    for (int i = 0; i < list.length(); i++) {
      // 205002 readers differ: most read product_name, LatestNewsRequest reads productName
      JSONObject product = list.getJSONObject(i);
      products.add(product.put("productName", product.get("product_name")));
    }
    list = data.getJSONArray("articles");
    for (int i = 0; i < list.length(); i++) {
      JSONObject article = list.getJSONObject(i);
      for (String counter : COUNTERS) {
        article.put(counter, 0);
      }
      articles.add(article);
    }
    articles.sort((a, b) -> b.optString("publish_date").compareTo(a.optString("publish_date")));
    faq = data.getJSONArray("faq");
    payments = new Payments(data, this);
    accountData = data;
  }

  void register(Map<String, StandInServer.Function> i) {
    i.put("205000", this::productArticles);
    i.put("205001", this::article);
    i.put("205002", form -> new JSONArray(products));
    i.put("205003", this::articleOperation);
    i.put("205005", this::login);
    i.put("205006", this::industries);
    i.put("205008", this::articlesAt);
    i.put("205009", this::watchStock);
    i.put("205010", this::watchIndustry);
    i.put("205013", this::addComment);
    i.put("205014", this::comments);
    i.put("205015", this::voteComment);
    i.put("205017", form -> watched(form, "stocks"));
    i.put("205018", form -> watched(form, "industries"));
    i.put("205019", this::energy);
    i.put("205024", this::userInfo);
    i.put("205027", this::faq);
    i.put("205028", this::feedback);
    i.put("205030", this::signUp);
    i.put("205031", form -> rows(new JSONObject().put("state",
        usersByLogin.containsKey(form.get("login_id")) ? "0" : "1")));
    i.put("205032", this::settings);
    i.put("205033", this::articlesSince);
    i.put("205034", this::articlesSince);
    i.put("205035", this::summary);
    i.put("205036", this::changePassword);
    i.put("205037", this::subscriptions);
    i.put("205045", this::trial);
    i.put("205046", this::articleList);
    i.put("205052", this::otherArticles);
    i.put("205054", this::report);
    i.put("205057", this::logout);
    i.put("205067", this::securityCode);
    payments.register(i);
    i.put("205042", this::sendSms);
    i.put("205068", this::resetPassword);
    i.put("205029", this::feedbackList);
    i.put("205026", this::systemMessage);
    i.put("205066", this::promoCode);
    i.put("205051", this::readMark);
  }

  // ---- accounts

  /** 205030: login_id, password, repassword, name, mobile[, email]. */
  private Object signUp(Map<String, String> form) throws Exception {
    String loginId = text(form, "login_id");
    if (loginId.isEmpty() || text(form, "password").isEmpty()) {
      throw new StandInServer.Failure(-20503003, "登录名和密码不能为空");
    }
    if (usersByLogin.containsKey(loginId)) {
      throw new StandInServer.Failure(-20503001, "登录名已存在");
    }
    if (!text(form, "password").equals(text(form, "repassword"))) {
      throw new StandInServer.Failure(-20503002, "两次输入的密码不一致");
    }
    User user = new User();
    String id = String.valueOf(10001 + usersById.size());
    user.password = form.get("password");
    user.fields.put("login_id", loginId).put("user_id", id)
        .put("name", text(form, "name").isEmpty() ? loginId : text(form, "name"))
        .put("email", text(form, "email")).put("mobile", text(form, "mobile"))
        .put("sent_sms_state", "0").put("head_notice", "0").put("unique_key", "");
    usersByLogin.put(loginId, user);
    usersById.put(id, user);
    return new JSONArray();
  }

  /** 205005: login_id, password; every answer value is a string (see StandInServer). */
  private Object login(Map<String, String> form) throws Exception {
    if (!text(form, "channel_id").isEmpty()) {
      channels.put(text(form, "login_id"), text(form, "channel_id"));
    }
    if (text(form, "login_id").isEmpty()) {
      throw new StandInServer.Failure(-20500501, "登录名不能为空");
    }
    if (text(form, "password").isEmpty()) {
      throw new StandInServer.Failure(-20500502, "密码不能为空");
    }
    User user = usersByLogin.get(form.get("login_id"));
    if (user == null) {
      throw new StandInServer.Failure(-20500503, "用户不存在");
    }
    if (!user.password.equals(form.get("password"))) {
      throw new StandInServer.Failure(-20500504, "密码不正确");
    }
    user.fields.put("unique_key", Long.toHexString(random.nextLong()));
    JSONObject row = new JSONObject();
    for (String name : new String[] {"login_id", "user_id", "name", "unique_key"}) {
      row.put(name, user.fields.getString(name));
    }
    return rows(row.put("password", user.password));
  }

  /** 205057: login_id; the unique key of the login ends. */
  private Object logout(Map<String, String> form) throws JSONException {
    User user = usersByLogin.get(form.get("login_id"));
    if (user != null) {
      user.fields.put("unique_key", "");
    }
    return new JSONArray();
  }

  /** 205024: the user user_id; results JSON null when there is none. */
  private Object userInfo(Map<String, String> form) throws JSONException {
    User user = usersById.get(form.get("user_id"));
    if (user == null) {
      return JSONObject.NULL;
    }
    JSONObject row = new JSONObject();
    for (String name : new String[] {"login_id", "user_id", "name", "email", "mobile",
        "sent_sms_state", "head_notice"}) {
      row.put(name, user.fields.get(name));
    }
    return rows(row);
  }

  /** 205032: sets whichever of email, head_notice and sent_sms_state is sent. */
  private Object settings(Map<String, String> form) throws Exception {
    User user = user(form, -20503201);
    for (String name : new String[] {"email", "head_notice", "sent_sms_state"}) {
      if (form.containsKey(name)) {
        user.fields.put(name, form.get(name));
      }
    }
    return rows(new JSONObject().put("email", user.fields.getString("email")));
  }

  /** 205036: old_password, password, repassword of user_id. */
  private Object changePassword(Map<String, String> form) throws Exception {
    if (text(form, "user_id").isEmpty()) {
      throw new StandInServer.Failure(-20503601, "用户未登录");
    }
    User user = user(form, -20503602);
    if (!user.password.equals(form.get("old_password"))) {
      throw new StandInServer.Failure(-20503606, "原密码输入错误");
    }
    if (!text(form, "password").equals(text(form, "repassword"))) {
      throw new StandInServer.Failure(-20503607, "新密码与确认密码输入不一致");
    }
    user.password = form.get("password");
    return new JSONArray();
  }

  /** 205054: a device report (imei, model, version, mobile) is kept. */
  private Object report(Map<String, String> form) {
    reports.add(form);
    return new JSONArray();
  }

  /** 205028: suggestion of user_id is kept, with its date. */
  private Object feedback(Map<String, String> form) throws Exception {
    user(form, -20502801);
    if (text(form, "suggestion").isEmpty()) {
      throw new StandInServer.Failure(-20502802, "意见反馈内容不能为空");
    }
    form.put("date", now());
    reports.add(form);
    return new JSONArray();
  }

  /** 205027: the questions and answers of the data file, one page (cur_page, row_num). */
  private Object faq(Map<String, String> form) throws JSONException {
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (int i = 0; i < faq.length(); i++) {
      list.add(faq.getJSONObject(i));
    }
    return page(list, form, "cur_page", "row_num", 10, new String[] {"question", "answer",
        "create_date"});
  }

  // ---- subscriptions

  /** 205037: the subscriptions of user_id; -20503701 when there are none. */
  private Object subscriptions(Map<String, String> form) throws Exception {
    User user = usersById.get(form.get("user_id"));
    if (user == null || user.subscriptions.isEmpty()) {
      throw new StandInServer.Failure(-20503701, "无订阅信息");
    }
    return new JSONArray(user.subscriptions);
  }

  /** 205045: a trial ('0') of product_id for its probation term; once per product. */
  private Object trial(Map<String, String> form) throws Exception {
    User user = user(form, -20504501);
    JSONObject product = product(StandInServer.number(form, "product_id", -1));
    if (product == null || user.done.contains("trial:" + product.getInt("product_id"))) {
      throw new StandInServer.Failure(-20504505, "不能申请试用");
    }
    user.done.add("trial:" + product.getInt("product_id"));
    Calendar end = Calendar.getInstance();
    int term = product.getInt("probation_term");
    switch (product.getString("probation_term_unit").charAt(0)) {
      case '0': end.add(Calendar.MINUTE, term); break;
      case '2': end.add(Calendar.MONTH, term); break;
      case '3': end.add(Calendar.YEAR, term); break;
      case '4': end.add(Calendar.HOUR, term); break;
      default: end.add(Calendar.DATE, term); break;
    }
    String now = now();
    user.subscriptions.add(new JSONObject().put("product_id", product.getInt("product_id"))
        .put("type", "0").put("user_id", user.fields.getInt("user_id")).put("begin_date", now)
        .put("end_date", format(end.getTime())).put("subscribe_date", now));
    return new JSONArray();
  }

  // ---- articles

  /**
   * 205000: articles of product_id published up to end_date, or of stock_codes (any of them),
   * newest first, one page (cur_num, page_num).
   */
  private Object productArticles(Map<String, String> form) throws JSONException {
    List<JSONObject> list = new ArrayList<JSONObject>();
    Set<String> codes = Market.split(form.get("stock_codes"), ",");
    for (JSONObject article : articles) {
      if (codes.isEmpty() ? article.getString("product_id").equals(form.get("product_id"))
          && before(article, text(form, "end_date"))
          : mentions(article, "stock_codes", codes)) {
        list.add(article);
      }
    }
    return page(list, form, "cur_num", "page_num", 10, LIST_FIELDS);
  }

  /** 205035: the latest summary (introduction) of product_id up to end_date. */
  private Object summary(Map<String, String> form) throws JSONException {
    for (JSONObject article : articles) {
      if (article.getString("product_id").equals(form.get("product_id"))
          && before(article, text(form, "end_date"))) {
        return page(List.of(article), form, null, null, 1, LIST_FIELDS);
      }
    }
    return new JSONArray();
  }

  /**
   * 205008: the articles of product_id published on the day of publish_date (a date, or a time:
   * then up to that time), newest first.
   */
  private Object articlesAt(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    String end = text(form, "publish_date");
    for (JSONObject article : articles) {
      if (article.getString("product_id").equals(form.get("product_id")) && end.length() >= 10
          && article.getString("publish_date").startsWith(end.substring(0, 10))
          && (end.length() == 10 || before(article, end))) {
        rows.put(detail(article));
      }
    }
    return rows;
  }

  /** 205001: one article with its counters; -20500201 when there is no such article. */
  private Object article(Map<String, String> form) throws Exception {
    return rows(detail(find(form)));
  }

  /**
   * 205046: articles inside product_and_date ("pid,start,end|..."), of category, containing
   * keyword, about any of stock_codes or index_ids when those are sent; newest first, one page
   * (cur_num, page_num).
   */
  private Object articleList(Map<String, String> form) throws JSONException {
    Set<String> codes = Market.split(form.get("stock_codes"), ",");
    Set<String> indexes = Market.split(form.get("index_ids"), ",");
    String keyword = text(form, "keyword");
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (JSONObject article : articles) {
      if (inRange(article, form.get("product_and_date"))
          && (text(form, "category").isEmpty() || article.getString("category").equals(form.get("category")))
          && (keyword.isEmpty() || (article.getString("title") + article.getString("keyword")
              + article.getString("content")).contains(keyword))
          && (codes.isEmpty() && indexes.isEmpty() || mentions(article, "stock_codes", codes)
              || mentions(article, "index_ids", indexes))) {
        list.add(article);
      }
    }
    return page(list, form, "cur_num", "page_num", 10, LIST_FIELDS);
  }

  /** 205033 and 205034: articles published after start_date, up to now. */
  private Object articlesSince(Map<String, String> form) throws JSONException {
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (JSONObject article : articles) {
      if (article.getString("publish_date").compareTo(text(form, "start_date")) > 0
          && before(article, now())) {
        list.add(article);
      }
    }
    return page(list, form, null, null, 0, LIST_FIELDS);
  }

  /** 205052: up to rows other articles of the same product inside product_and_date. */
  private Object otherArticles(Map<String, String> form) throws Exception {
    JSONObject article = find(form);
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (JSONObject other : articles) {
      if (other != article && other.getInt("product_id") == article.getInt("product_id")
          && inRange(other, form.get("product_and_date"))) {
        list.add(other);
      }
    }
    return page(list, form, null, "rows", 5, LIST_FIELDS);
  }

  /**
   * 205003: operate 0 view, 1 collect, 2 support, 3 oppose article_id; a user collects once
   * (-20500303) and votes once (-20500304).
   */
  private Object articleOperation(Map<String, String> form) throws Exception {
    JSONObject article = find(form);
    int operate = StandInServer.number(form, "operate", 0);
    User user = usersById.get(form.get("user_id"));
    String done = (operate == 1 ? "collect:" : "vote:") + article.getString("article_id");
    if (operate > 0 && user != null && !user.done.add(done)) {
      throw new StandInServer.Failure(operate == 1 ? -20500303 : -20500304,
          operate == 1 ? "已收藏" : "已投票");
    }
    String counter = new String[] {"scan_num", "collect_num", "support_num", "oppose_num"}[
        Math.max(0, Math.min(3, operate))];
    article.put(counter, article.getInt(counter) + 1);
    return new JSONArray();
  }

  /**
   * 205019: energy items, one for each stock an article inside product_and_date is about, with
   * that stock's move. Direction "1" (positive energy, 正能量) takes good news (article direction
   * 0), "0" (negative energy) bad news (article direction 1). The articles are dated as if the quote
   * date were today; date_term 0 keeps today's, 1 the last week's, 2 the last month's. One page
   * (cur_page, row_num), newest first.
   */
  private Object energy(Map<String, String> form) throws Exception {
    String news = "1".equals(form.get("direction")) ? "0" : "1";
    int days = new int[] {1, 7, 30}[Math.max(0, Math.min(2, StandInServer.number(form, "date_term", 0)))];
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    long shift = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(quoteDate,
        java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now());
    Calendar from = Calendar.getInstance();
    from.add(Calendar.DAY_OF_MONTH, 1 - days);
    String since = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
    List<JSONObject> list = new ArrayList<JSONObject>();
    for (JSONObject article : articles) {
      Calendar published = Calendar.getInstance();
      published.setTime(format.parse(article.getString("publish_date")));
      published.add(Calendar.DAY_OF_MONTH, (int) shift);
      String date = format.format(published.getTime());
      if (!article.getString("direction").equals(news) || date.compareTo(since) < 0
          || !inRange(article, form.get("product_and_date"))) {
        continue;
      }
      for (String code : Market.split(article.getString("stock_codes"), ",")) {
        JSONObject stock = market.stocks.get(code);
        if (stock != null) {
          list.add(new JSONObject().put("product_id", article.get("product_id"))
              .put("article_id", article.get("article_id")).put("title", article.get("title"))
              .put("publish_date", date)
              .put("product_name", product(article.getInt("product_id")).get("product_name"))
              .put("code", stock.get("code")).put("name", stock.get("name"))
              .put("uppcent", Market.round(((Number) market.value(stock, 1)).doubleValue() * 100, 2))
              .put("energy_type", form.get("direction")));
        }
      }
    }
    return page(list, form, "cur_page", "row_num", 10, null);
  }

  // ---- comments

  /**
   * 205013: user_id comments content on article other_id; answers the new comment, which the
   * reader puts at the top of the list it shows.
   */
  private Object addComment(Map<String, String> form) throws Exception {
    User user = user(form, -20501301);
    if (text(form, "content").isEmpty()) {
      throw new StandInServer.Failure(-20501302, "评论内容不能为空");
    }
    JSONObject article = articleById(form.get("other_id"));
    if (article != null) {
      article.put("comment_num", article.getInt("comment_num") + 1);
    }
    comments.add(0, new JSONObject().put("comment_id", String.valueOf(comments.size() + 1))
        .put("other_id", text(form, "other_id")).put("user_id", user.fields.get("user_id"))
        .put("name", user.fields.get("name")).put("content", form.get("content"))
        .put("create_date", now()).put("support_num", 0).put("oppose_num", 0));
    return rows(comments.get(0));
  }

  /** 205014: the comments on other_id, newest first; results JSON null when there are none. */
  private Object comments(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (JSONObject comment : comments) {
      if (comment.getString("other_id").equals(form.get("other_id"))) {
        rows.put(comment);
      }
    }
    return rows.length() == 0 ? JSONObject.NULL : rows;
  }

  /** 205015: operate_type 0 support, 1 oppose comment_id; once per user (-20501505). */
  private Object voteComment(Map<String, String> form) throws Exception {
    for (JSONObject comment : comments) {
      if (comment.getString("comment_id").equals(form.get("comment_id"))) {
        User user = usersById.get(form.get("user_id"));
        if (user != null && !user.done.add("comment:" + form.get("comment_id"))) {
          throw new StandInServer.Failure(-20501505, "已投票");
        }
        String counter = "1".equals(form.get("operate_type")) ? "oppose_num" : "support_num";
        comment.put(counter, comment.getInt(counter) + 1);
        return rows(comment);
      }
    }
    throw new StandInServer.Failure(-20501501, "无此评论");
  }

  // ---- watchlists

  /** 205009: operate_type 0 adds, 1 deletes market:stock_code of user_id. */
  private Object watchStock(Map<String, String> form) throws Exception {
    User user = user(form, -20500901);
    return watch(user.stocks, form, new String[] {"market", "stock_code"}, -20500906, -20500907);
  }

  /** 205010: operate_type 0 adds, 1 deletes industry_code of user_id. */
  private Object watchIndustry(Map<String, String> form) throws Exception {
    User user = user(form, -20501001);
    return watch(user.industries, form, new String[] {"industry_code"}, -20501005, -20501006);
  }

  private Object watch(List<JSONObject> list, Map<String, String> form, String[] key,
      int present, int absent) throws Exception {
    JSONObject entry = new JSONObject();
    for (String name : key) {
      entry.put(name, text(form, name));
    }
    JSONObject found = null;
    for (JSONObject item : list) {
      boolean same = true;
      for (String name : key) {
        same &= item.getString(name).equals(entry.getString(name));
      }
      found = same ? item : found;
    }
    if ("1".equals(form.get("operate_type"))) {
      if (found == null) {
        throw new StandInServer.Failure(absent, "删除失败");
      }
      list.remove(found);
    } else {
      if (found != null) {
        throw new StandInServer.Failure(present, "已添加");
      }
      list.add(entry.put("create_date", now()));
    }
    return new JSONArray();
  }

  /**
   * 205017 (stocks) and 205018 (industries) of user_id, one page (cur_page, row_num); the
   * readers of both know -20501701 (not logged in) and -20501702 (none).
   */
  private Object watched(Map<String, String> form, String what) throws Exception {
    User user = user(form, -20501701);
    List<JSONObject> list = what.equals("stocks") ? user.stocks : user.industries;
    if (list.isEmpty() && what.equals("stocks")) {
      // Every reader of 205017 takes null results as "none"; the watchlist's loader
      // (OptionalPriceLoader) knows no error code.
      return JSONObject.NULL;
    }
    if (list.isEmpty()) {
      throw new StandInServer.Failure(-20501702, "无相关自选信息");
    }
    return page(list, form, "cur_page", "row_num", 0, null);
  }

  /** 205006: the industry boards. */
  private Object industries(Map<String, String> form) throws JSONException {
    JSONArray rows = new JSONArray();
    for (JSONObject board : market.boards.values()) {
      rows.put(new JSONObject().put("industry_code", board.get("code"))
          .put("industry_name", board.get("name")));
    }
    return rows;
  }

  // ---- helpers

  private User user(Map<String, String> form, int notLoggedIn) throws StandInServer.Failure {
    User user = usersById.get(form.get("user_id"));
    if (user == null) {
      throw new StandInServer.Failure(notLoggedIn, "用户未登录");
    }
    return user;
  }

  private JSONObject product(int id) throws JSONException {
    for (JSONObject product : products) {
      if (product.getInt("product_id") == id) {
        return product;
      }
    }
    return null;
  }

  private JSONObject articleById(String id) throws JSONException {
    for (JSONObject article : articles) {
      if (article.getString("article_id").equals(id)) {
        return article;
      }
    }
    return null;
  }

  private JSONObject find(Map<String, String> form) throws Exception {
    JSONObject article = articleById(form.get("article_id"));
    if (article == null) {
      throw new StandInServer.Failure(-20500201, "无对应的资讯信息");
    }
    return article;
  }

  /** An article with its content and counters, one page long. */
  private JSONObject detail(JSONObject article) throws JSONException {
    JSONObject row = copy(article, LIST_FIELDS).put("content", article.get("content"))
        .put("cur_page", 1).put("total_page", 1);
    for (String counter : COUNTERS) {
      row.put(counter, article.get(counter));
    }
    return row;
  }

  /**
   * One page of list (page number in pageKey from 1, size in sizeKey or fallback; size 0 means
   * all) as rows of the named fields (all when null) plus cur_page, total_page and
   * product_name.
   */
  private JSONArray page(List<JSONObject> list, Map<String, String> form, String pageKey,
      String sizeKey, int fallback, String[] fields) throws JSONException {
    int size = StandInServer.number(form, sizeKey, fallback);
    int page = Math.max(1, StandInServer.number(form, pageKey, 1));
    int total = size <= 0 ? 1 : (list.size() + size - 1) / size;
    JSONArray rows = new JSONArray();
    for (JSONObject item : Market.page(list, page, size)) {
      JSONObject row = fields == null ? new JSONObject(item.toString()) : copy(item, fields);
      if (row.has("product_id") && !row.has("product_name")) {
        JSONObject product = product(row.getInt("product_id"));
        row.put("product_name", product == null ? "" : product.get("product_name"));
      }
      rows.put(row.put("cur_page", page).put("total_page", total));
    }
    return rows;
  }

  private static JSONObject copy(JSONObject from, String[] fields) throws JSONException {
    JSONObject row = new JSONObject();
    for (String name : fields) {
      row.put(name, from.get(name));
    }
    return row;
  }

  private static JSONArray rows(JSONObject row) {
    return new JSONArray().put(row);
  }

  /** Published at or before end (no bound when end is empty). */
  private static boolean before(JSONObject article, String end) throws JSONException {
    return end.isEmpty() || article.getString("publish_date").compareTo(end) <= 0;
  }

  /** Whether the product of the article is in "pid,start,end|..." and its date in that range. */
  private static boolean inRange(JSONObject article, String productAndDate) throws JSONException {
    String date = article.getString("publish_date");
    for (String range : (productAndDate == null ? "" : productAndDate).split("\\|")) {
      String[] part = range.split(",", -1);
      if (part[0].trim().equals(article.getString("product_id"))
          && (part.length < 2 || date.compareTo(part[1].trim()) >= 0)
          && (part.length < 3 || part[2].trim().isEmpty() || date.compareTo(part[2].trim()) <= 0)) {
        return true;
      }
    }
    return false;
  }

  /** Whether the comma list field of the article names any of codes. */
  private static boolean mentions(JSONObject article, String field, Set<String> codes)
      throws JSONException {
    for (String code : article.getString(field).split(",")) {
      if (codes.contains(code.trim())) {
        return true;
      }
    }
    return false;
  }

  private static String text(Map<String, String> form, String name) {
    String value = form.get(name);
    return value == null ? "" : value.trim();
  }

  private static String now() {
    return format(new Date());
  }

  private static String format(Date date) {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
  }

  // ---- payment, recommending a friend and share points (Payments)

  private Payments payments;

  /** The subscriptions of user_id, null when there is no such user. */
  List<JSONObject> subscriptionsOf(String userId) {
    User user = usersById.get(userId);
    return user == null ? null : user.subscriptions;
  }

  /** The user_id of login_id, null when nobody registered it. */
  String userIdOf(String loginId) throws JSONException {
    User user = usersByLogin.get(loginId);
    return user == null ? null : user.fields.getString("user_id");
  }

  JSONObject productOf(int id) throws JSONException {
    return product(id);
  }

  static String time(Date date) {
    return format(date);
  }

  // ---- accounts: SMS, password reset, feedback list, system messages, promo codes

  /** The data file, for the system messages and promo codes. */
  private JSONObject accountData;
  /** The push channel id each login last sent (205005 channel_id): the reset key of its device. */
  private final Map<String, String> channels = new HashMap<String, String>();
  /** The security code last sent to each mobile (205067). */
  private final Map<String, String> securityCodes = new HashMap<String, String>();
  /** The text messages the server sent (205042, 205067), each mobile, content and date. */
  private final List<JSONObject> smsSent;
  /** The promo codes already redeemed. */
  private final Set<String> usedPromoCodes = new HashSet<String>();

  /** 205042: sends content to mobile (kept, no real SMS); -20504203 for a bad number. */
  private Object sendSms(Map<String, String> form) throws Exception {
    if (!text(form, "mobile").matches("1\\d{10}") || text(form, "content").isEmpty()) {
      throw new StandInServer.Failure(-20504203, "短信发送失败");
    }
    smsSent.add(new JSONObject().put("mobile", text(form, "mobile"))
        .put("content", form.get("content")).put("date", now()));
    return new JSONArray();
  }

  private User userByMobile(String mobile) throws JSONException {
    for (User user : usersByLogin.values()) {
      if (user.fields.getString("mobile").equals(mobile)
          || user.fields.getString("login_id").equals(mobile)) {
        return user;
      }
    }
    return null;
  }

  /**
   * 205067: a new six-digit code is texted to the registered mobile; security_code carries it
   * encoded twice with the key of the device the user logged in from (the mobile's prefix
   * before the inner encoding, which the app drops).
   */
  private Object securityCode(Map<String, String> form) throws Exception {
    String mobile = text(form, "mobile");
    User user = userByMobile(mobile);
    if (user == null) {
      throw new StandInServer.Failure(-20506701, "手机号码未注册");
    }
    String key = channels.get(user.fields.getString("login_id"));
    if (key == null || key.length() < 16) {
      throw new StandInServer.Failure(-20506702, "未找到此手机的设备");
    }
    key = key.substring(0, 16);
    String code = String.format("%06d", random.nextInt(1000000));
    securityCodes.put(mobile, code);
    smsSent.add(new JSONObject().put("mobile", mobile).put("content", "您的验证码是" + code)
        .put("date", now()));
    String inner = mobile.substring(0, Math.min(3, mobile.length())) + AuthCode.encode(code, key);
    return rows(new JSONObject().put("security_code", AuthCode.encode(inner, key)));
  }

  /** 205068: mobile, password, repassword (encoded with the device key); sets the password. */
  private Object resetPassword(Map<String, String> form) throws Exception {
    User user = userByMobile(text(form, "mobile"));
    String key = user == null ? null : channels.get(user.fields.getString("login_id"));
    if (user == null || key == null || key.length() < 16 || !securityCodes.containsKey(text(form, "mobile"))) {
      throw new StandInServer.Failure(-20506801, "请先获取验证码");
    }
    String password = AuthCode.decode(text(form, "password"), key.substring(0, 16));
    String repassword = AuthCode.decode(text(form, "repassword"), key.substring(0, 16));
    if (password == null || password.isEmpty() || !password.equals(repassword)) {
      throw new StandInServer.Failure(-20506802, "两次输入的密码不一致");
    }
    user.password = password;
    securityCodes.remove(text(form, "mobile"));
    return new JSONArray();
  }

  /** 205029: the feedback user_id sent (205028), newest first, one page (cur_page, row_num). */
  private Object feedbackList(Map<String, String> form) throws Exception {
    User user = user(form, -20502901);
    List<JSONObject> list = new ArrayList<JSONObject>();
    int number = 0;
    for (Map<String, String> sent : reports) {
      if ("205028".equals(sent.get("funcid"))) {
        number++;
        if (user.fields.getString("user_id").equals(sent.get("user_id"))) {
          list.add(0, new JSONObject().put("suggestion_id", String.valueOf(number))
              .put("suggestion", sent.get("suggestion")).put("suggestion_date", sent.get("date"))
              .put("start_date", sent.get("date")).put("reply", "")
              .put("user_id", sent.get("user_id")));
        }
      }
    }
    return page(list, form, "cur_page", "row_num", 0, null);
  }

  /** 205026: the system message msg_id of the data file; -20502601 when there is none. */
  private Object systemMessage(Map<String, String> form) throws Exception {
    JSONArray messages = accountData.optJSONArray("system_messages");
    for (int n = 0; messages != null && n < messages.length(); n++) {
      if (messages.getJSONObject(n).getString("msg_id").equals(text(form, "msg_id"))) {
        return rows(messages.getJSONObject(n));
      }
    }
    throw new StandInServer.Failure(-20502601, "无此消息");
  }

  /**
   * 205066: promo_code of the data file gives user_id (a login id or user id) its product for
   * its days, once; results[0].result is empty on success, else the reason.
   */
  private Object promoCode(Map<String, String> form) throws Exception {
    User user = usersById.containsKey(form.get("user_id")) ? usersById.get(form.get("user_id"))
        : usersByLogin.get(form.get("user_id"));
    if (user == null) {
      throw new StandInServer.Failure(-20506601, "用户未登录");
    }
    JSONArray codes = accountData.optJSONArray("promo_codes");
    JSONObject promo = null;
    for (int n = 0; codes != null && n < codes.length(); n++) {
      if (codes.getJSONObject(n).getString("code").equalsIgnoreCase(text(form, "promo_code"))) {
        promo = codes.getJSONObject(n);
      }
    }
    String result = promo == null ? "优惠码不存在"
        : !usedPromoCodes.add(promo.getString("code")) ? "优惠码已被使用" : "";
    if (result.isEmpty()) {
      Calendar end = Calendar.getInstance();
      end.add(Calendar.DATE, promo.getInt("days"));
      String now = now();
      user.subscriptions.add(new JSONObject().put("product_id", promo.getInt("product_id"))
          .put("type", "4").put("user_id", user.fields.getInt("user_id")).put("begin_date", now)
          .put("end_date", format(end.getTime())).put("subscribe_date", now));
    }
    return rows(new JSONObject().put("result", result));
  }
  // ---- articles read and the live list

  /** 205051: user_id has read the full edition article_id (operate 0); kept with the user. */
  private Object readMark(Map<String, String> form) throws Exception {
    JSONObject article = find(form);
    User user = usersById.get(form.get("user_id"));
    if (user != null) {
      user.done.add("read:" + article.getString("article_id"));
    }
    article.put("scan_num", article.getInt("scan_num") + 1);
    return new JSONArray();
  }
}
