/*
 * Shows this package's own emoticons in a grid, listing the PNG assets under "package/png" and
 * handing their names to an ImageListAdapter in asset mode. It also wires a guide button that
 * opens a fixed video link, a share button that sends subject and text strings through a chooser,
 * and a banner ad placed in a layout. The fragment's resume, pause and destroy callbacks are
 * forwarded to that ad.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.io.IOException;

public class ThisPackageFragment extends Fragment {
	GridView imageGridView;
	ImageListAdapter imageListAdapter;
	String guideURL = "https://www.youtube.com/watch?v=zsNXpYGZp2g";
	Button guideButton;
	Button shareButton;
	LinearLayout adLayout;
	Ad ad;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The grid must be found before creatImageGridView runs, because that method sets its
		// adapter.
		View rootView = inflater.inflate(R.layout.this_pacakage_fragment,
				container, false);
		imageGridView = (GridView) rootView.findViewById(R.id.image_gridview);
		creatImageGridView(getActivity());
		guideButton = (Button) rootView.findViewById(R.id.package_guide);
		shareButton = (Button) rootView.findViewById(R.id.package_share);
		adLayout = (LinearLayout) rootView.findViewById(R.id.adLayout);
		ad = new Ad(adLayout, getActivity());
		// The ad is created and added here, before the lifecycle methods below use it.
		ad.addBanner();
		guideButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse(guideURL);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.shareSubject));
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						getString(R.string.shareText));
				// The chooser title is the hosting activity's title.
				startActivity(Intent.createChooser(shareIntent, getActivity()
						.getTitle()));
			}
		});
		return rootView;
	}

	/**
	 * 创建gridview图片列表
	 */
	public void creatImageGridView(Context context) {
		// The listing uses "package/png", while the adapter is given only "package" because it
		// appends "/png" itself; both therefore resolve to the same folder.
		String path = "package";
		String[] fileNamePng = getFileName(path + "/png", context);
		imageListAdapter = new ImageListAdapter(fileNamePng, path, context,
				false);
		imageGridView.setAdapter(imageListAdapter);
	}

	/**
	 * 读取图片列表
	 */
	public String[] getFileName(String path, Context context) {
		AssetManager am = context.getAssets();
		String[] list = null;
		try {
			list = am.list(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when the asset folder cannot be listed.
		return list;

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each lifecycle callback is passed straight on to the ad, after the superclass call.
		ad.destory();
	}

	@Override
	public void onResume() {
		super.onResume();
		ad.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		ad.pause();
	}
	
}
