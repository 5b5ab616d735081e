package com.jalvirex.garlalin.v3.uitl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 按图片URI取得图片数据流
 */
public interface ImageDownloader {

	/**
	 * 打开 imageUri 对应的数据流
	 */
	InputStream a(String imageUri, Object extra) throws IOException;

	/**
	 * URI 的协议（scheme）
	 */
	enum Scheme {
		HTTP("http"), HTTPS("https"), FILE("file"), CONTENT("content"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

		private final String uriPrefix;

		Scheme(String scheme) {
			uriPrefix = scheme + "://";
		}

		/**
		 * URI 所属的协议，无法识别时为 UNKNOWN
		 */
		public static Scheme a(String uri) {
			if (uri != null) {
				for (Scheme scheme : values()) {
					if (scheme != UNKNOWN && scheme.belongsTo(uri)) {
						return scheme;
					}
				}
			}
			return UNKNOWN;
		}

		private boolean belongsTo(String uri) {
			return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
		}

		/**
		 * 去掉协议前缀，例如 "file:///sdcard/a.png" 得到 "/sdcard/a.png"
		 */
		public String c(String uri) {
			if (!belongsTo(uri)) {
				throw new IllegalArgumentException(String.format("URI [%s] doesn't have expected scheme [%s]", uri, uriPrefix));
			}
			return uri.substring(uriPrefix.length());
		}
	}
}
