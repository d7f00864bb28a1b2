/*
 * Shows a grid of downloadable emoticon packages. When the view is created, it starts a
 * GetNewEmoticonPackage thread and passes it this fragment's handler. When that thread sends its
 * message, the handler hides the progress bar, reads the "#"-joined paid and free icon names and
 * links from the "emoticonPackage" preferences, concatenates them with paid items first, and sets
 * a NewEmoticonAdapter on the grid.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

public class MorePackageFragment extends Fragment {
	GridView gridView;
	String[] feeIconFileName;
	String[] feeLink;
	String[] freeIconFileName;
	String[] freeLink;
	String[] iconFileName;
	String[] link;
	SharedPreferences emoticonPackageInfo;
	ProgressBar downloadProgressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.more_package_fragment,
				container, false);
		gridView = (GridView) rootView.findViewById(R.id.more_gridview);
		downloadProgressBar = (ProgressBar) rootView
				.findViewById(R.id.download_progressbar);
		emoticonPackageInfo = getActivity().getSharedPreferences(
				"emoticonPackage", getActivity().MODE_PRIVATE);
		//获取最新的资源表情包并存放到sd卡和share
		GetNewEmoticonPackage getNewEmoticonPackage = new GetNewEmoticonPackage(
				getActivity(), handler);
		getNewEmoticonPackage.start();
		return rootView;
	}
	/**
	 * The no-argument Handler is tied to the looper of the thread that creates the fragment, so
	 * handleMessage runs there and can touch views even though the sender is the background
	 * thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			downloadProgressBar.setVisibility(View.GONE);
			// When nothing has been saved yet, splitting the default "" gives a one-element array
			// holding an empty string, so the grid still shows one cell.
			feeLink = (emoticonPackageInfo.getString("feeLink", "")
					.split("#"));
			feeIconFileName = emoticonPackageInfo.getString("feeIcon",
					"").split("#");

			freeLink = (emoticonPackageInfo.getString("freeLink", "")
					.split("#"));
			freeIconFileName = emoticonPackageInfo.getString("freeIcon",
					"").split("#");
			//合并收费表情和免费表情，免费表情在后
			link = new String[feeLink.length + freeLink.length];
			System.arraycopy(feeLink, 0, link, 0, feeLink.length);
			System.arraycopy(freeLink, 0, link, feeLink.length,
					freeLink.length);

			iconFileName = new String[feeIconFileName.length
					+ freeIconFileName.length];
			System.arraycopy(feeIconFileName, 0, iconFileName, 0,
					feeIconFileName.length);
			System.arraycopy(freeIconFileName, 0, iconFileName,
					feeIconFileName.length, freeIconFileName.length);
			NewEmoticonAdapter newEmoticonAdapter = new NewEmoticonAdapter(
					getActivity(), iconFileName, link);
			gridView.setAdapter(newEmoticonAdapter);
		}

	};
}
