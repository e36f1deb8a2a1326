/*
 * Starts the home screen from the package's launch intent and checks what its first start sets up:
 * three tip pages with the first tip shown, the English app title, seven drawer rows, and image
 * files copied to the external files dir.
 */
package com.lanlatia.productsInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void startsFromLauncherWithTipsDrawerAndImages() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanlatia.productsInfo");
		HomeActivity home = Screens.start(HomeActivity.class, launcher);

		ViewPager tips = (ViewPager) home.findViewById(R.id.tips_pager);
		assertEquals(3, tips.getAdapter().getCount());
		assertTrue(Screens.texts(tips).contains(home.getResources().getStringArray(R.array.tips)[0]));
		assertEquals("Products Info", ((TextView) home.findViewById(R.id.title_en)).getText().toString());
		assertEquals(7, ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
		// HomeActivity writes these files in onCreate by copying the images assets.
		assertTrue(new File(home.getExternalFilesDir(null), "p1.png").exists());
		assertTrue(new File(home.getExternalFilesDir(null), "d1.png").exists());
	}
}
