package com.jalvirex.adf.invocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** The form POST every request goes through, and the reply envelope reader. */
@RunWith(RobolectricTestRunner.class)
public class HttpAndResultsTest {

  @Test
  public void postSendsTheFormAndReturnsTheBody() throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/i", exchange -> {
      byte[] form = exchange.getRequestBody().readAllBytes();
      exchange.sendResponseHeaders(200, form.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(form);
      }
    });
    server.start();
    try {
      Parameter param = new Parameter();
      param.addParameter("funcid", "205005");
      param.addParameter("name", "张 三&");
      byte[] body = new HttpRequest().post("http://127.0.0.1:" + server.getAddress().getPort() + "/i", param);
      assertEquals("funcid=205005&name=%E5%BC%A0+%E4%B8%89%26", new String(body, "UTF-8"));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void postGivesNullWhenTheServerCannotBeReached() throws Exception {
    int port;
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    assertNull(new HttpRequest().post("http://127.0.0.1:" + port + "/i", new Parameter()));
  }

  @Test
  public void resultsReadTheEnvelopeAndWalkTheRows() {
    DefaultResults results = new DefaultResults(
        "{\"errorNo\":0,\"errorInfo\":\"\",\"results\":[{\"product_id\":2,\"name\":\"a\"},{\"product_id\":\"3\",\"name\":null}]}");
    assertEquals(0, results.errorCode());
    assertEquals(2, results.size());
    assertEquals(2, results.getInteger("product_id").intValue());
    assertEquals("a", results.getString("name"));
    assertTrue(results.next());
    assertEquals(3, results.getInteger("product_id").intValue());
    assertNull(results.getString("name"));
    assertFalse(results.next());

    DefaultResults error = new DefaultResults("{\"errorNo\":-20500504,\"errorInfo\":\"密码错误\",\"results\":null}");
    assertEquals(-20500504, error.errorCode());
    assertEquals("密码错误", error.errorMessage());
    assertEquals(0, error.size());
  }
}
