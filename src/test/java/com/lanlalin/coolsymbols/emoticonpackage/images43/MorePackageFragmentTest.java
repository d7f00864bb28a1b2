/*
 * Robolectric tests for the second page's package list, which a GetNewEmoticonPackage thread
 * fetches from a local HTTP server serving stubs/emoticon-host. The proxy settings route requests
 * for the real host name to that server. Each test starts the activity with open(), which joins
 * the download threads and runs the message they posted. The saved state under test is the
 * emoticonPackage shared preferences plus icon files in coolsymbols/icon on external storage.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MorePackageFragmentTest {
	/**
	 * Prefix that the links served from stubs/emoticon-host are expected to have.
	 */
	static final String LINK = "http://www.emoticon-host.example/packages/";
	HttpServer host;
	SharedPreferences emoticonPackage;
	File iconDir;
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Port 0 lets the system choose a free port, which is then read back from getAddress for
		// the proxy setting.
		host = EmoticonHost.start(new File("stubs/emoticon-host"), 0);
		Downloads.useProxyPort(host.getAddress().getPort());
		emoticonPackage = RuntimeEnvironment.getApplication()
				.getSharedPreferences("emoticonPackage", Context.MODE_PRIVATE);
		iconDir = new File(Environment.getExternalStorageDirectory(),
				"coolsymbols/icon");
	}

	@After
	public void tearDown() {
		// A zero delay stops the server at once, freeing its port before the next test.
		host.stop(0);
	}

	/**
	 * Must run before grid(). The progress bar is expected to be gone whether the fetch succeeded
	 * or failed.
	 */
	void open() throws InterruptedException {
		activity = Robolectric.setupActivity(MainActivity.class);
		Downloads.finish();
		assertEquals(View.GONE,
				activity.findViewById(R.id.download_progressbar).getVisibility());
	}

	/**
	 * Casts to NewEmoticonAdapter so the tests can read its icon and link arrays directly.
	 */
	NewEmoticonAdapter grid() {
		GridView grid = (GridView) activity.findViewById(R.id.more_gridview);
		return (NewEmoticonAdapter) grid.getAdapter();
	}

	@Test
	public void newerVersionIsDownloadedAndShownPaidFirst() throws Exception {
		open();
		assertTrue(new File(iconDir, "paid.png").isFile());
		assertTrue(new File(iconDir, "free.png").isFile());
		// The host's version 1 replaces the default 0, and each kind of package saves its icon and
		// link under its own key pair.
		assertEquals(1, emoticonPackage.getInt("version", 0));
		assertEquals("paid.png", emoticonPackage.getString("feeIcon", null));
		assertEquals(LINK + "paid", emoticonPackage.getString("feeLink", null));
		assertEquals("free.png", emoticonPackage.getString("freeIcon", null));
		assertEquals(LINK + "free", emoticonPackage.getString("freeLink", null));
		// Paid icons are listed before free ones.
		assertArrayEquals(new String[] { "paid.png", "free.png" }, grid().icon);
		// The view with id 0 in the first item must have a background set.
		assertNotNull(grid().getView(0, null, null)
				.findViewById(0).getBackground());
	}

	@Test
	public void sameVersionDownloadsNothingAndShowsTheSavedPackages()
			throws Exception {
		// Stored lists join their entries with '#'. Here there are two paid entries and one free,
		// and the version matches the host's 1.
		emoticonPackage.edit().putInt("version", 1)
				.putString("feeIcon", "a.png#b.png").putString("feeLink", "x#y")
				.putString("freeIcon", "c.png").putString("freeLink", "z")
				.commit();
		open();
		// The icon folder is never created because equal versions skip the download.
		assertFalse(iconDir.exists());
		// Paid entries a and b come first, then free c, and the links follow the same order.
		assertArrayEquals(new String[] { "a.png", "b.png", "c.png" },
				grid().icon);
		assertArrayEquals(new String[] { "x", "y", "z" }, grid().link);
	}

	@Test
	public void unreachableHostStillHidesTheProgressBar() throws Exception {
		// Overrides the port set in setUp, so the fetch fails with a refused connection.
		Downloads.useProxyPort(1); // nothing listens there
		open();
		// The version stays at its default 0, which shows nothing was saved.
		assertEquals(0, emoticonPackage.getInt("version", 0));
	}

	@Test
	public void clickingAnIconOpensItsLink() throws Exception {
		open();
		// Item 1 is the free package, and its view with id 1 handles the click.
		grid().getView(1, null, null).findViewById(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(LINK + "free", intent.getDataString());
	}
}
