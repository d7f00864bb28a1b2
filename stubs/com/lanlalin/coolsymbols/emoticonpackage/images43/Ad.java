package com.lanlalin.coolsymbols.emoticonpackage.images43;

// Stand-in for the ad network's banner, which is not rebuilt here: it only
// puts a plain placeholder view where the banner goes.

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Ad {
	LinearLayout adLayout;
	Context context;

	public Ad(LinearLayout adLayout, Context context) {
		this.adLayout = adLayout;
		this.context = context;
	}

	public void addBanner() {
		TextView banner = new TextView(context);
		banner.setText("Ad");
		adLayout.addView(banner);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destory() {
	}
}
