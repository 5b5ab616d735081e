package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.Parameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * HTTP 请求：表单 POST，返回响应体。
 */
public class HttpRequest {
  private static final int TIMEOUT = 15000;

  /**
   * Posts the parameters as a UTF-8 form and returns the response body, or null when the server
   * cannot be reached or answers with a status other than 200.
   */
  public byte[] post(String url, Parameter param) {
    HttpURLConnection conn = null;
    try {
      byte[] body = encode(param).getBytes("UTF-8");
      conn = (HttpURLConnection) new URL(url).openConnection();
      conn.setConnectTimeout(TIMEOUT);
      conn.setReadTimeout(TIMEOUT);
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      conn.setFixedLengthStreamingMode(body.length);
      OutputStream out = conn.getOutputStream();
      out.write(body);
      out.close();
      if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
        return null;
      }
      InputStream in = conn.getInputStream();
      ByteArrayOutputStream buffer = new ByteArrayOutputStream();
      byte[] chunk = new byte[4096];
      int n;
      while ((n = in.read(chunk)) != -1) {
        buffer.write(chunk, 0, n);
      }
      in.close();
      return buffer.toByteArray();
    } catch (Exception e) {
      return null;
    } finally {
      if (conn != null) {
        conn.disconnect();
      }
    }
  }

  private String encode(Parameter param) throws UnsupportedEncodingException {
    StringBuilder form = new StringBuilder();
    if (param != null) {
      for (String name : param.getParameterNames()) {
        String value = param.getString(name);
        if (form.length() > 0) {
          form.append('&');
        }
        form.append(URLEncoder.encode(name, "UTF-8")).append('=')
            .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
      }
    }
    return form.toString();
  }
}
