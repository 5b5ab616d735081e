package standin;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The version check (205038) and the download of a version's package: the versions of the data
 * file ("versions"), the newest of the asked type answered with a link to its package, which this
 * server serves under /download/.
 */
class Updates {
  private final JSONArray versions;
  private final Supplier<String> baseUrl;

  Updates(JSONObject data, Supplier<String> baseUrl) {
    this.versions = data.optJSONArray("versions") == null ? new JSONArray() : data.optJSONArray("versions");
    this.baseUrl = baseUrl;
  }

  void register(Map<String, StandInServer.Function> i) {
    i.put("205038", this::newestVersion);
  }

  /** 205038: type (4 = this app); the newest version of that type, or no rows when none. */
  private Object newestVersion(Map<String, String> form) throws JSONException {
    JSONObject newest = newest(form.get("type"));
    JSONArray rows = new JSONArray();
    if (newest != null) {
      rows.put(new JSONObject().put("version_no", String.valueOf(newest.getInt("version_no")))
          .put("version_name", newest.getString("version_name"))
          .put("version_intro", newest.getString("version_intro"))
          .put("update_type", newest.getString("update_type"))
          .put("link_url", baseUrl.get() + "/download/" + newest.getString("file")));
    }
    return rows;
  }

  private JSONObject newest(String type) throws JSONException {
    JSONObject newest = null;
    for (int n = 0; n < versions.length(); n++) {
      JSONObject version = versions.getJSONObject(n);
      if (String.valueOf(version.get("type")).equals(type)
          && (newest == null || version.getInt("version_no") > newest.getInt("version_no"))) {
        newest = version;
      }
    }
    return newest;
  }

  /**
   * GET /download/FILE: the package of the version whose file is FILE, a zip holding its name,
   * number and notes (404 when no version has that file).
   */
  void serve(HttpExchange exchange) throws IOException {
    String file = exchange.getRequestURI().getPath().substring("/download/".length());
    byte[] body = null;
    try {
      for (int n = 0; n < versions.length(); n++) {
        JSONObject version = versions.getJSONObject(n);
        if (version.getString("file").equals(file)) {
          body = pack(version);
        }
      }
    } catch (JSONException e) {
      throw new IOException(e);
    }
    if (body == null) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static byte[] pack(JSONObject version) throws IOException, JSONException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.setLevel(0);
      zip.putNextEntry(new ZipEntry("version.txt"));
      StringBuilder text = new StringBuilder();
      text.append(version.getString("version_name")).append(' ').append(version.getInt("version_no"))
          .append('\n');
      // stored, not compressed, and as long as the notes say: a download of several reads
      for (int n = 0; n < 200; n++) {
        text.append(version.getString("version_intro")).append('\n');
      }
      zip.write(text.toString().getBytes(StandardCharsets.UTF_8));
      zip.closeEntry();
    }
    return bytes.toByteArray();
  }
}
