/*
 * Fetches the body at a URL, either as UTF-8 text or decoded into a Bitmap. Both methods block
 * until the stream ends and pass any IOException on to the caller.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GetAdData {

	/**
	 * 下载文本内容
	 */
	public String download(String url) throws IOException {
		InputStream is = new URL(url).openStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Reads in 4 KB chunks until read returns -1, writing only the bytes each pass filled.
		byte[] buffer = new byte[4096];
		int length;
		while ((length = is.read(buffer)) != -1) {
			out.write(buffer, 0, length);
		}
		is.close();
		// Decodes only after every byte has arrived, so a multi-byte character split across chunks
		// stays whole.
		return out.toString("UTF-8");
	}

	/**
	 * 下载图片
	 */
	public Bitmap getHttpBitmap(String url) throws IOException {
		InputStream is = new URL(url).openStream();
		// decodeStream returns null for data it cannot decode, and that null is returned as is.
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		is.close();
		return bitmap;
	}
}
