/*
 * Checks an item's infographic page. Each test starts MediaServerStandIn on a folder, points the
 * media URL system property at its port, opens the first product of the first skin care tab and
 * waits until the page's progress bar is no longer visible. One test uses the image folder and the
 * other an empty folder; each checks whether the file was saved and which bitmap is shown.
 */
package com.lanlatia.productsInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.lanlatia.productsInfo.stubs.MediaServerStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InfographicTest {

	@Rule
	public TemporaryFolder emptyFolder = new TemporaryFolder();
	private HttpServer server;

	@After
	public void stopServer() {
		// The delay of 0 stops the server at once after each test.
		server.stop(0);
	}

	/**
	 * Opens the first skin care product's infographic with the stand-in media server serving folder,
	 * and waits until the download has ended.
	 */
	private View infographic(File folder) throws Exception {
		server = MediaServerStandIn.start(folder, 0);
		// Set before any screen starts, so the item page opened below is created after this
		// address is in place.
		System.setProperty("com.lanlatia.productsInfo.MEDIA_URL",
				"http://localhost:" + server.getAddress().getPort() + "/img/");
		CatalogActivity catalog = Screens.start(CatalogActivity.class, new Intent()
				.putExtra("com.lanlatia.productsInfo.TYPE", "product").putExtra("com.lanlatia.productsInfo.SUB_TYPE", 1));
		// Checked first, so a file found later can only come from this download.
		assertFalse(new File(catalog.getExternalFilesDir(null), "info_p1.png").exists());
		Screens.list(Screens.page(catalog.viewPager)).getChildAt(0).performClick();
		ItemViewActivity item = Screens.next(catalog, ItemViewActivity.class);
		// The page read next is the pager's current one, so the tab must be chosen first.
		item.mTabHost.setCurrentTab(0);
		View page = Screens.page(item.viewPager);
		// Polls at most 200 times at 50 ms, about 10 seconds, and idles the main looper each round
		// so work posted by the download can reach the page.
		for (int wait = 0; wait < 200 && page.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE; wait++) {
			Thread.sleep(50);
			Screens.idle();
		}
		assertEquals(View.INVISIBLE, page.findViewById(R.id.progressBar).getVisibility());
		return page;
	}

	private static Bitmap shown(View page) {
		return ((BitmapDrawable) ((ImageView) page.findViewById(R.id.loadingImage)).getDrawable()).getBitmap();
	}

	@Test
	public void downloadsSavesAndShowsTheInfographic() throws Exception {
		View page = infographic(new File("stubs/media/img").getAbsoluteFile());
		assertTrue(new File(page.getContext().getExternalFilesDir(null), "info_p1.png").exists());
		// This height is what tells the downloaded bitmap apart from the one left when nothing is
		// served, which is 96 in the next test.
		assertEquals(160, shown(page).getHeight());
	}

	@Test
	public void infographicTheServerLacksLeavesTheDefaultPicture() throws Exception {
		View page = infographic(emptyFolder.getRoot());
		assertFalse(new File(page.getContext().getExternalFilesDir(null), "info_p1.png").exists());
		assertEquals(96, shown(page).getHeight());
	}
}
