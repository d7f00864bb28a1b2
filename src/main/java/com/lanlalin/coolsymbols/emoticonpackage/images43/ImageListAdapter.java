/*
 * Supplies grid cells that each show one image, picked by position from a list of file names.
 * Depending on the customImage flag, each image is decoded either from an app asset under the
 * given folder plus "/png", or from a file path at half resolution.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

public class ImageListAdapter extends BaseAdapter {

	String[] fileName;
	String path;
	Context context;
	boolean customImage;

	public ImageListAdapter(String[] fileName, String path, Context context,
			boolean customImage) {
		super();
		this.fileName = fileName;
		this.context = context;
		// "/png" is appended here, so callers pass the parent folder; for example, "package" with
		// the name "x.png" reads asset "package/png/x.png".
		this.path = path + "/png";
		this.customImage = customImage;
	}

	public int getCount() {
		return fileName.length;
	}

	public Object getItem(int position) {
		// The item is the position itself, not a file name.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new view instead of reusing convertView.
		View view = View.inflate(context, R.layout.image_item, null);
		LinearLayout linear = (LinearLayout) view
				.findViewById(R.id.image_item_layout);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_item);

		// In custom mode, the file name must already be a full file path, because nothing is
		// prepended.
		if (customImage == false)
			imageView.setImageBitmap(getImage(context, this.path + "/"
					+ this.fileName[position]));
		else if (customImage == true)
			imageView.setImageBitmap(getImage(context, this.fileName[position]));
		System.out.println("filename--->" + this.path + "/" + this.fileName[position]);
		return linear;
	}

	/**
	 * 读取图片
	 * @param fileName
	 * @return
	 */
	public Bitmap getImage(Context context, String fileName) {
		AssetManager am = null;
		InputStream is = null;
		Bitmap bitmap = null;
		if (customImage == false) {
			am = context.getResources().getAssets();
			try {
				is = am.open(fileName);
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (customImage == true) {
			// 生产压缩比例为2的缩略图
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample size of 2 halves the width and the height, so a 400x400 file decodes to
			// 200x200.
			options.inSampleSize = 2;

			/*************************** 通过filePath获取图片 *********************************************/
			bitmap = BitmapFactory.decodeFile(fileName, options);
			System.out.println("filePath-->" + fileName);
		}
		// Returns null if the asset cannot be opened or the file cannot be decoded.
		return bitmap;
	}
}
