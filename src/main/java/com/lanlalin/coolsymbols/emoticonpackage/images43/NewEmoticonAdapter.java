/*
 * Supplies grid cells for downloadable packages. Each cell shows an icon image read from storage
 * through FileOperate, and a click opens that package's link in a viewer chosen by the system.
 * Icon names and links are parallel arrays indexed by position.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NewEmoticonAdapter extends BaseAdapter {

	Context context;
	String[] icon;
	String[] link;
	FileOperate fileOperate;

	public NewEmoticonAdapter(Context context, String[] icon, String[] link) {
		super();
		this.context = context;
		this.icon = icon;
		this.link = link;
		fileOperate = new FileOperate(context);
	}

	@Override
	public int getCount() {
		return icon.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new view, ignoring convertView.
		View view = View.inflate(context, R.layout.more_emoticon_item, null);
		LinearLayout linear = (LinearLayout) view
				.findViewById(R.id.more_emoticon_item_layout);
		ImageView moreEmoticonImage = (ImageView) view
				.findViewById(R.id.more_emoticon_item);
		// 从sd中读图片
		Drawable drawable = fileOperate.readImage(fileOperate.sdPath
				+ fileOperate.parentDir + fileOperate.iconDir, icon[position]);
		System.out.println("path--->" + fileOperate.sdPath + fileOperate.parentDir
				+ fileOperate.iconDir + this.icon[position]);
		moreEmoticonImage.setBackgroundDrawable(drawable);
		moreEmoticonImage.setId(position);
		moreEmoticonImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 视图id即为列表位置
				int position = v.getId();
				// For example, a tap on the cell at position 3 opens link[3] with ACTION_VIEW.
				Uri uri = Uri.parse(link[position]);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}

		});
		return linear;
	}
}
