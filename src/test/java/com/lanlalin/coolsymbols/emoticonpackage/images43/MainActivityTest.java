/*
 * Robolectric tests that start MainActivity and check both pages, the grid of bundled images, a
 * thumbnail loaded from a file path, and the intents sent by the guide and share buttons. setUp
 * sends HTTP traffic to a local port where nothing listens, so any download started at launch
 * fails fast. tearDown waits for those download threads and runs their pending message, so no work
 * leaks into the next test.
 */
package com.lanlalin.coolsymbols.emoticonpackage.images43;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void setUp() {
		// Port 1 refuses connections, so downloads at start fail instead of reaching the network.
		Downloads.useProxyPort(1); // nothing listens there
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void tearDown() throws InterruptedException {
		Downloads.finish();
	}

	/**
	 * Gets the bitmap of the ImageView with the given id inside a grid item. It throws
	 * ClassCastException if that drawable is not a BitmapDrawable.
	 */
	static Bitmap image(View item, int id) {
		ImageView imageView = (ImageView) item.findViewById(id);
		return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
	}

	@Test
	public void startShowsBothPagesAndTheAdBanner() {
		// Both grids exist right after setup, because the ViewPager also builds the neighbouring
		// page's view.
		assertNotNull(activity.findViewById(R.id.image_gridview));
		assertNotNull(activity.findViewById(R.id.more_gridview));
		LinearLayout adLayout = (LinearLayout) activity.findViewById(R.id.adLayout);
		// A single child means the ad banner was added exactly once.
		assertEquals(1, adLayout.getChildCount());
	}

	@Test
	public void thisPackageShowsEachAssetImage() {
		GridView grid = (GridView) activity.findViewById(R.id.image_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		// The third asset item is expected to be 32 px wide.
		assertEquals(32, image(grid.getAdapter().getView(2, null, grid),
				R.id.image_item).getWidth());
	}

	@Test
	public void customImageIsReadFromItsPathAsThumbnail() throws Exception {
		File file = File.createTempFile("emoticon", ".png");
		// Copies an asset to a real temp file, so the adapter has to load it from a path and not
		// from assets.
		Files.copy(activity.getAssets().open("package/png/1.png"),
				file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ImageListAdapter adapter = new ImageListAdapter(
				new String[] { file.getPath() }, "", activity, true);
		// A width of 16 confirms the image loaded from a path is shown scaled down as a thumbnail.
		assertEquals(16, image(adapter.getView(0, null, null),
				R.id.image_item).getWidth());
	}

	@Test
	public void guideOpensTheVideo() {
		activity.findViewById(R.id.package_guide).performClick();
		// getNextStartedActivity hands back the started intents in order, so this is the one the
		// click fired.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://www.youtube.com/watch?v=zsNXpYGZp2g",
				intent.getDataString());
	}

	@Test
	public void shareOpensAChooserOfText() {
		activity.findViewById(R.id.package_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(activity.getTitle(),
				chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT and takes the activity
		// title as its own title.
		Intent share = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals(activity.getString(R.string.shareSubject),
				share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.shareText),
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
