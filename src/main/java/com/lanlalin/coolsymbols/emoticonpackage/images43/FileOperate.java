/*
 * Saves bitmaps as PNG files under the external storage root and loads image files back as
 * Drawables. writeImage puts sdPath in front of dir, but readImage uses dir exactly as given, so
 * to read back a written file the caller must pass sdPath plus dir.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileOperate {
	Context context;
	/**
	 * Root of external storage with a trailing slash, so writeImage can append dir directly.
	 */
	String sdPath = Environment.getExternalStorageDirectory().getPath() + "/";
	String parentDir = "coolsymbols/";
	String iconDir = "icon/";

	public FileOperate(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 保存图片到sd卡的dir目录
	 */
	public void writeImage(Bitmap bitmap, String dir, String name)
			throws IOException {
		File folder = new File(sdPath + dir);
		// mkdirs creates any missing parent folders and just returns false if the folder already
		// exists, so repeated writes to one dir work.
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, name));
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * 从dir目录读取图片
	 */
	public Drawable readImage(String dir, String name) {
		// dir must end in a separator, because it is joined to name as is.
		return Drawable.createFromPath(dir + name);
	}
}
