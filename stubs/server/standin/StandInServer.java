/*
 * Stands in for the maker's quote and info servers (the I, S, T, F and Fi bases of ConfigStore),
 * which can't be had. One loopback HTTP server answers the app's form POSTs from its own data file
 * (stubs/server/data.json) and from the users, watchlists and comments it keeps in memory.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The stand-in server. Bases: /i (key funcid; quote functions by funcno too), /s and /f (funcno),
 * /t (funcNo), /fi (funcid). Each base looks the function id up in its table.
 */
public class StandInServer {

  /** One server function: takes the form fields, gives the "results" value. */
  interface Function {
    Object call(Map<String, String> form) throws Exception;
  }

  /** An error answer: errorNo (error_no on T) and errorInfo. */
  static class Failure extends Exception {
    final int code;

    Failure(int code, String info) {
      super(info);
      this.code = code;
    }
  }

  /** An answer with top-level keys beside "results" (e.g. the date of 20001). */
  static class Reply {
    final Object results;
    final JSONObject beside;

    Reply(Object results, JSONObject beside) {
      this.results = results;
      this.beside = beside;
    }
  }

  private final int port;
  private final Map<String, Function> info = new HashMap<String, Function>();
  private final Map<String, Function> quotes = new HashMap<String, Function>();
  private final Map<String, Function> stockNews = new HashMap<String, Function>();
  private HttpServer http;
  private Updates updates;
  private Live live;
  /**
   * Every form received, in order: what the app sent, for the tests to see. A test may go through
   * it while the app's threads still post, so each pass reads a copy.
   */
  private final List<Map<String, String>> received =
      new CopyOnWriteArrayList<Map<String, String>>();

  /** The text messages the server sent (205042, 205067), each mobile, content and date. */
  private final List<JSONObject> texts = new CopyOnWriteArrayList<JSONObject>();

  /** Function ids whose answers a test holds back, each until its release. */
  private final Map<String, CountDownLatch> held = new ConcurrentHashMap<String, CountDownLatch>();

  public StandInServer(int port, File dataFile) throws IOException {
    this.port = port;
    try {
      JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()),
          StandardCharsets.UTF_8));
      Market market = new Market(data);
      market.register(quotes, stockNews);
      new Info(data, market, texts).register(info);
      updates = new Updates(data, this::baseUrl);
      updates.register(info);
      new Charts(data, market).register(quotes);
      new Statements(data, market).register(stockNews);
      live = new Live(data);
    } catch (JSONException e) {
      throw new IOException("bad data file " + dataFile, e);
    }
  }

  public void start() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/i", exchange -> answer(exchange, "funcid", info, "funcno", quotes));
    http.createContext("/s", exchange -> answer(exchange, "funcno", quotes, null, null));
    http.createContext("/f", exchange -> answer(exchange, "funcno", quotes, null, null));
    http.createContext("/t", exchange -> answer(exchange, "funcNo", stockNews, null, null));
    http.createContext("/fi", exchange -> answer(exchange, "funcid", info, null, null));
    http.createContext("/download/", updates::serve);
    http.createContext("/i/live", exchange -> live.answer(exchange, received));
    http.start();
  }

  public void stop() {
    if (http != null) {
      http.stop(0);
      http = null;
    }
  }

  public List<Map<String, String>> received() {
    return received;
  }

  public List<JSONObject> texts() {
    return texts;
  }

  /**
   * Holds back the answers to this function id (funcid, funcno or funcNo) until release: each is
   * computed when its form comes, and sent on release; other requests are answered meanwhile.
   */
  public void hold(String id) {
    held.putIfAbsent(id, new CountDownLatch(1));
  }

  /** Sends the answers held back for this function id; later ones are answered at once. */
  public void release(String id) {
    CountDownLatch gate = held.remove(id);
    if (gate != null) {
      gate.countDown();
    }
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  /**
   * Looks the function up by key (or, on /i, by the second key when the first is absent), runs it
   * and sends the envelope. Login answers carry errorNo as a string: the start-up login keeps only
   * string values of the reply.
   */
  private void answer(HttpExchange exchange, String key, Map<String, Function> table,
      String otherKey, Map<String, Function> otherTable) throws IOException {
    boolean t = table == stockNews;
    JSONObject reply = new JSONObject();
    int status = 200;
    String id = null;
    try {
      Map<String, String> form = form(exchange);
      received.add(form);
      if (!form.containsKey(key) && otherKey != null && form.containsKey(otherKey)) {
        key = otherKey;
        table = otherTable;
      }
      id = form.get(key);
      Function function = id == null ? null : table.get(id);
      Object results;
      int code = 0;
      String message = "";
      try {
        if (function == null) {
          throw new Failure(-1, "unknown function " + key + "=" + id);
        }
        results = function.call(form);
        if (results instanceof Reply) {
          for (java.util.Iterator<String> names = ((Reply) results).beside.keys(); names.hasNext();) {
            String name = names.next();
            reply.put(name, ((Reply) results).beside.get(name));
          }
          results = ((Reply) results).results;
        }
      } catch (Failure failure) {
        code = failure.code;
        message = failure.getMessage();
        results = new org.json.JSONArray();
      }
      reply.put(t ? "error_no" : "errorNo", "205005".equals(id) ? String.valueOf(code) : code);
      reply.put(t ? "error_info" : "errorInfo", message);
      reply.put("results", results);
    } catch (Exception e) {
      e.printStackTrace();
      status = 500;
    }
    byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
    CountDownLatch gate = id == null ? null : held.get(id);
    if (gate != null) {
      int heldStatus = status;
      Thread sender = new Thread(() -> {
        try {
          gate.await();
          send(exchange, heldStatus, body);
        } catch (InterruptedException | IOException e) {
          exchange.close();
        }
      }, "held " + id);
      sender.setDaemon(true);
      sender.start();
    } else {
      send(exchange, status, body);
    }
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
    boolean head = "HEAD".equals(exchange.getRequestMethod());
    exchange.sendResponseHeaders(status, head ? -1 : body.length);
    OutputStream out = exchange.getResponseBody();
    if (!head) {
      out.write(body);
    }
    out.close();
  }

  /** The query string and the form body, UTF-8; a repeated name keeps its last value. */
  private static Map<String, String> form(HttpExchange exchange) throws IOException {
    Map<String, String> form = new HashMap<String, String>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String part : (exchange.getRequestURI().getRawQuery() + "&" + body).split("&")) {
      int eq = part.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"),
            URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
      }
    }
    return form;
  }

  /** The form field as an int, or the fallback when it is missing or not a number. */
  static int number(Map<String, String> form, String name, int fallback) {
    try {
      return Integer.parseInt(form.get(name).trim());
    } catch (RuntimeException e) {
      return fallback;
    }
  }

  /** Runs alone: port args[0] (default 18080), data file args[1] (default stubs/server/data.json). */
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
    File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
    StandInServer server = new StandInServer(port, data);
    server.start();
    System.out.println(server.baseUrl());
  }
}
