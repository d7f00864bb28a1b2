package com.lanlalin.coolsymbols.emoticonpackage.images43;

import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on this machine: Robolectric hosts MainActivity, and the
 * emoticon host replacement serves stubs/emoticon-host. Run with
 * mvn test -Dtest=StartApp (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Port 0 lets the system choose a free port.
		HttpServer host = EmoticonHost.start(new File("stubs/emoticon-host"), 0);
		Downloads.useProxyPort(host.getAddress().getPort());
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Without this wait, the other packages could be printed before their download is in.
		Downloads.finish();
		// The host is stopped only after every download has had its answer.
		host.stop(0);
		GridView images = (GridView) activity.findViewById(R.id.image_gridview);
		GridView more = (GridView) activity.findViewById(R.id.more_gridview);
		// The cast holds only while the more-packages grid uses NewEmoticonAdapter.
		NewEmoticonAdapter packages = (NewEmoticonAdapter) more.getAdapter();
		System.out.println(activity.getTitle() + "\nthis package: "
				+ images.getCount() + " images\nmore packages: "
				+ Arrays.toString(packages.icon) + " "
				+ Arrays.toString(packages.link));
	}
}
