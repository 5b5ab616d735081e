package com.jalvirex.garlalin.v3.uitl;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class DefaultImageDownloader implements ImageDownloader {
	public static final int DEFAULT_CONNECT_TIMEOUT = 5 * 1000; // milliseconds
	public static final int DEFAULT_READ_TIMEOUT = 20 * 1000; // milliseconds

	protected static final int BUFFER_SIZE = 8 * 1024; // bytes
	protected static final String ALLOWED_URI_CHARS = "@#&=*+-.,:!?()/~'%";

	private static final String UNSUPPORTED_SCHEME_MESSAGE = "UIL doesn't support scheme(protocol) by default [%s]. "
			+ "You should implement this support yourself (BaseImageDownloader.getStreamFromOtherSource(...))";

	private static final int MAX_REDIRECTS = 5; // Number, 最多重定向5次
	protected final Context appContext;
	protected final int connectTimeout;
	protected final int readTimeout;

	public DefaultImageDownloader(Context context) {
		this.appContext = context.getApplicationContext();
		this.connectTimeout = DEFAULT_CONNECT_TIMEOUT;
		this.readTimeout = DEFAULT_READ_TIMEOUT;
	}

	public DefaultImageDownloader(Context context, int connectTimeout,
			int readTimeout) {
		this.appContext = context.getApplicationContext();
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
	}

	/**
	 * Retrieves {@link InputStream} of image by URI, choosing the source by
	 * the URI's scheme.
	 *
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws IOException
	 *             if some I/O error occurs during network request or if no
	 *             InputStream could be created for URL.
	 */
	@Override
	public InputStream getStream(String imageUri, Object extra) throws IOException {
		InputStream stream = null;
		Scheme myScheme = ImageDownloader.Scheme.ofUri(imageUri);

		switch (myScheme) {
		case HTTPS:
		case HTTP:
			stream = getStreamFromHttp(imageUri, extra);
			break;
		case FILE:
			stream = getStreamFromFile(imageUri, extra);
			break;
		case CONTENT:
			stream = getStreamFromContent(imageUri, extra);
			break;
		case ASSETS:
			stream = getStreamFromAssets(imageUri, extra);
			break;
		case DRAWABLE:
			stream = getStreamFromDrawable(imageUri, extra);
			break;
		default:
			stream = getStreamFromOther(imageUri, extra);
			break;
		}

		return stream;
	}

	/**
	 * Retrieves {@link InputStream} of image by URI from Http .
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws IOException
	 * 
	 * 
	 */
	protected InputStream getStreamFromHttp(String imageUri, Object extra)
			throws IOException {
		HttpURLConnection conn = openConnection(imageUri);

		int redirectCount = 0;
		// 处理重定向,主要是通过connection.getHeaderField方法获取重定向地址
		while (conn.getResponseCode() / 100 == 3
				&& redirectCount < MAX_REDIRECTS) {
			String location = conn.getHeaderField("Location");
			conn.disconnect();
			conn = openConnection(location);
			redirectCount++;
		}

		InputStream imageStream = conn.getInputStream();
		return new BufferedInputStream(imageStream, BUFFER_SIZE);
	}

	private HttpURLConnection openConnection(String url) throws IOException {
		String encodeUrl = Uri.encode(url, ALLOWED_URI_CHARS);

		HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl)
				.openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);

		conn.connect();
		return conn;
	}

	/**
	 * Retrieves {@link InputStream} of image by URI from file.
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws IOException
	 */
	protected InputStream getStreamFromFile(String imageUri, Object extra)
			throws IOException {
		String filePath = ImageDownloader.Scheme.FILE.crop(imageUri);
		return new BufferedInputStream(new FileInputStream(filePath),
				BUFFER_SIZE);
	}

	/**
	 * Retrieves {@link InputStream} of image by URI (image is content provider
	 * field).
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws FileNotFoundException
	 *             if no InputStream could be opened for the URI.
	 */
	protected InputStream getStreamFromContent(String imageUri, Object extra)
			throws FileNotFoundException {
		ContentResolver res = appContext.getContentResolver();
		return res.openInputStream(Uri.parse(imageUri));
	}

	/**
	 * Retrieves {@link InputStream} of image by URI (image is located in assets
	 * of application).
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws IOException
	 *             if some I/O error occurs or if no InputStream could be
	 *             created for the asset.
	 */
	protected InputStream getStreamFromAssets(String imageUri, Object extra)
			throws IOException {
		String filePath = ImageDownloader.Scheme.ASSETS.crop(imageUri);
		return appContext.getAssets().open(filePath);
	}

	/**
	 * Retrieves {@link InputStream} of image by URI (image is located in Drawabe
	 * resources of application).
	 * 
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 */
	protected InputStream getStreamFromDrawable(String imageUri, Object extra) {
		String drawableIdString = ImageDownloader.Scheme.DRAWABLE
				.crop(imageUri);
		int drawableId = Integer.parseInt(drawableIdString);
		Drawable drawable = appContext.getResources().getDrawable(drawableId);
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

		ByteArrayOutputStream os = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.PNG, 0, os);

		return new ByteArrayInputStream(os.toByteArray());
	}

	/**
	 * Retrieves {@link InputStream} of image by URI from other source. Should be
	 * overriden by successors to implement image downloading from special
	 * sources.<br />
	 * <b>NOTE:</b> This method is called only for image URIs have
	 * <b>unsupported</b> scheme.
	 *
	 * @param imageUri
	 *            Image URI
	 * @param extra
	 *            Not used in UIL
	 * @return {@link InputStream} of image
	 * @throws IOException
	 *             if some I/O error occurs during network request or if no
	 *             InputStream could be created for URL.
	 */
	protected InputStream getStreamFromOther(String imageUri, Object extra)
			throws IOException {
		throw new UnsupportedOperationException(String.format(
				UNSUPPORTED_SCHEME_MESSAGE, imageUri));
	}
}
