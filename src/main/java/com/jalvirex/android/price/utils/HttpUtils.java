/*
 * Blocking HTTP helpers built on HttpURLConnection. downloadBytes fetches a URL by GET into a byte
 * array, while httpGet and httpPost return the response body as decoded text. Each sets a 10 s
 * connect timeout and a 60 s read timeout, reads the body only on status 200 and swallows errors,
 * returning null for bytes or an empty string for text.
 */
package com.jalvirex.android.price.utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP 工具类
 */
public class HttpUtils {

    /**
     * 加载数据块大小
     */
    private static final int BUFFER_SIZE = 4096;

    /**
     * Private constructor: only the static methods are used.
     */
    private HttpUtils() {
    }

    /**
     * 使用http get的方法下载该文件，将返回值保存为字节数组
     *
     * @param url 网址
     * @return 字节数组
     */
    public static byte[] downloadBytes(String url) {
        byte[] bytes = null;
        InputStream in = null;
        HttpURLConnection con = null;
        try {
            URL u = new URL(url);
            // setFollowRedirects is a static switch on HttpURLConnection, so this turns off
            // redirect following for later connections in the whole process, httpPost's included.
            HttpURLConnection.setFollowRedirects(false);
            con = (HttpURLConnection) u.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(false);
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setConnectTimeout(10000);
            con.setReadTimeout(60000);
            con.connect();
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = con.getInputStream();
                // getContentLength returns -1 when the server sends no length, and readStreamBytes
                // treats that as no size hint.
                bytes = readStreamBytes(in, con.getContentLength());
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a read error partway through, yields null
            // rather than partial bytes.
            bytes = null;
        } finally {
            // Errors while closing are ignored, so they cannot replace the result.
            try {
                if (in != null) {
                    in.close();
                }
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e) {
            }
        }
        return bytes;
    }

    /**
     * 读所有的输入流到字节数组
     *
     * @param in 输入流
     * @param suggestedSize 推荐的数据块大小
     * @return 字节数组
     */
    private static byte[] readStreamBytes(InputStream in, int suggestedSize) throws Exception {
        // A positive content length presizes the buffer; zero or -1 falls back to 4096 bytes.
        ByteArrayOutputStream bs = new ByteArrayOutputStream(suggestedSize <= 0 ? BUFFER_SIZE : suggestedSize);
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead;

        // Reads in 4096-byte chunks until the stream returns -1.
        while ((bytesRead = in.read(buffer)) > 0) {
            bs.write(buffer, 0, bytesRead);
        }

        // Closing a ByteArrayOutputStream has no effect, so toByteArray still works afterwards.
        bs.close();

        return bs.toByteArray();
    }

    /**
     * 从输入流读字节到字节数组中
     *
     * @param in 输入流
     * @param b 字节数组
     */
    private static void readFully(InputStream in, byte[] b) throws Exception {
        // Fills b exactly, issuing reads until all b.length bytes have arrived, because a single
        // read may return fewer.
        int start = 0;
        int remaining = b.length;
        int length = b.length;

        while (true)
        {
            int bytesRead = in.read(b, start, remaining);
            // Reaching end of stream before b is full throws. For an empty b, the first read
            // returns 0 and the method returns at once.
            if (bytesRead == -1 && start != length)
            {
                throw new Exception("读取数据出错，不正确的数据结束");
            }
            start += bytesRead;
            if (start == length)
            {
                return;
            }
            remaining = length - start;
        }
    }

    /**
     * 通过HTTP GET的方式，提交请求，获取返回结果
     *
     * @param u 网址串
     * @param encoding 字符编码
     * @return 返回结果
     */
    public static String httpGet(String u, String encoding) {
        // Collects the whole body as text in the given encoding; a non-200 status gives an empty
        // string.
        StringBuffer buffer = new StringBuffer();
        HttpURLConnection con = null;
        try {
            URL url = new URL(u);
            HttpURLConnection.setFollowRedirects(false);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            con.setDoOutput(false);
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setConnectTimeout(10000);
            con.setReadTimeout(60000);
            con.connect();
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                char[] buf = new char[1024];
                int len;
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), encoding));
                while ((len = in.read(buf)) != -1) {
                    buffer.append(buf, 0, len);
                }
            }
        } catch (Exception e) {
            // Text read before the failure is discarded, so callers see an empty string, the same
            // as for a non-200 reply.
            buffer.setLength(0);
        } finally {
            try {
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e) {
            }
        }
        return buffer.toString();
    }

    /**
     * 通过HTTP POST方式把数据提交给URL链接地址
     *
     * @param u 网址串
     * @param text 提交数据
     * @param encoding 文本数据编码
     * @return 返回结果
     */
    public static String httpPost(String u, String text, String encoding) {
        StringBuffer buffer = new StringBuffer();
        OutputStreamWriter out = null;
        HttpURLConnection con = null;
        try {
            URL url = new URL(u);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setConnectTimeout(10000);
            con.setReadTimeout(60000);
            // Opening the output stream connects implicitly, which is why there is no connect
            // call; the body is written in the given encoding.
            out = new OutputStreamWriter(con.getOutputStream(), encoding);
            out.write(text);
            out.flush();
            // getResponseCode sends the request and reads the status; the reply is decoded with
            // the same encoding as the request.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                char[] buf = new char[1024];
                int len;
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), encoding));
                while ((len = in.read(buf)) != -1) {
                    buffer.append(buf, 0, len);
                }
            }
        } catch (Exception e) {
            buffer.setLength(0);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e) {
            }
        }
        return buffer.toString();
    }

    /**
     * 打印样本行情，测试用
     */
    public static void printSampleQuote(String[] args) {
        try {
            // Fetches one sample quote. If the download fails, bs is null and bs.length throws,
            // which the catch prints.
            byte[] bs = HttpUtils.downloadBytes("http://hq1.quotes.example/cgi-bin/market?funcno=11000&stock_code=000002&market=SZ&flowno=1000");
            System.out.println(bs.length);
            String s = new String(bs, "GBK");
            System.out.println(s);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
