package com.jalvirex.garlalin.v3.uitl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * 返回图片的输入流
 */
public class ImageStreamLoader {

	/**
	 * 获取图片的输入流
	 * @param imageUrl 完整的图片地址
	 * @param context 上下文
	 * @return InputStream
	 * @throws IOException
	 */
	public InputStream loadStream(String imageUrl, Context context)
			throws IOException {
		DefaultImageDownloader loader = new DefaultImageDownloader(context);
		return loader.getStream(imageUrl, null);
	}

}
