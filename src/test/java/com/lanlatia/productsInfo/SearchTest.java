package com.lanlatia.productsInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import com.lanlatia.productsInfo.stubs.BarcodeScannerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * Submits query in the search box that is open, and returns each tab's list of the results.
	 */
	private static List<List<String>> search(Activity from, String query) throws Exception {
		// Lets the pending work run so the dialog opened by the preceding click exists before the
		// latest dialog is read.
		Screens.idle();
		// Passing true submits the query as well as filling it in, which is what starts
		// SearchActivity.
		Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SearchView.class)
				.setQuery(query, true);
		SearchActivity results = Screens.next(from, SearchActivity.class);
		List<List<String>> tabs = new ArrayList<List<String>>();
		for (int tab = 0; tab < Constants.MAIN_TABLES.length; tab++) {
			// The tab must be switched before reading the pager, since the tab chooses which page
			// is current.
			results.mTabHost.setCurrentTab(tab);
			tabs.add(Screens.texts(Screens.page(results.viewPager)));
		}
		return tabs;
	}

	@Test
	public void searchBoxListsMatchesOfEachTableInItsTab() throws Exception {
		HomeActivity home = Screens.start(HomeActivity.class, new Intent());
		home.toggleSideDrawer(null);
		Screens.idle();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		// The first drawer row opens the search box.
		drawer.performItemClick(drawer.getChildAt(0), 0, 0);
		// Three lists are expected, one per tab, so this holds only while Constants.MAIN_TABLES
		// has three entries.
		assertEquals(Arrays.asList(Arrays.asList("شامپو ضد شوره", "Anti-Dandruff Shampoo"),
				Arrays.asList("شوره سر", "Dandruff"), Arrays.asList()), search(home, "شوره"));

		// The previous search used up the open box, so the search button opens a fresh one.
		Screens.button(home, home.getString(R.string.search_fa)).performClick();
		assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList("خشکی پوست", "Dry Skin"), Arrays.asList()),
				search(home, "dry"));
		Screens.button(home, home.getString(R.string.search_fa)).performClick();
		// A query with no match still gives one empty list per tab rather than fewer tabs.
		assertEquals(Arrays.asList(Arrays.asList(), Arrays.asList(), Arrays.asList()), search(home, "xyz"));
	}

	@Test
	public void searchResultPagesAreRebuiltWhenTheScreenIsRecreated() throws Exception {
		SearchActivity results = Screens.start(SearchActivity.class,
				new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "شوره"));
		// On recreation the fragment manager makes each page anew from its class name and arguments.
		Fragment page = results.getSupportFragmentManager().findFragmentByTag("android:switcher:1:1");
		// Rebuilding from only the class name and arguments checks that the page restores its rows
		// from its arguments.
		Fragment rebuilt = Fragment.instantiate(results, page.getClass().getName(), page.getArguments());
		results.getSupportFragmentManager().beginTransaction().add(rebuilt, "rebuilt").commit();
		// Runs the add now, so the rebuilt fragment has a view to read.
		results.getSupportFragmentManager().executePendingTransactions();
		ListAdapter rows = Screens.list(rebuilt.getView()).getAdapter();
		// The rebuilt second page shows the same single row that the second tab showed for this
		// query.
		assertEquals(1, rows.getCount());
		assertEquals("Dandruff", ((MyDataTypes.MyData) rows.getItem(0)).titleEn);
	}

	/**
	 * Scans code from the drawer's barcode row through the stand-in scanner.
	 */
	private static void scan(HomeActivity home, String code) {
		home.toggleSideDrawer(null);
		Screens.idle();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		// The sixth drawer row starts the barcode scan.
		drawer.performItemClick(drawer.getChildAt(5), 5, 5);
		Intent scanIntent = shadowOf(home).getNextStartedActivity();
		assertEquals(BarcodeScannerStandIn.class.getName(),
				home.getPackageManager().resolveActivity(scanIntent, 0).activityInfo.name);
		BarcodeScannerStandIn scanner = Robolectric.buildActivity(BarcodeScannerStandIn.class, new Intent(scanIntent)).setup()
				.get();
		Screens.find(scanner.getWindow().getDecorView(), EditText.class).setText(code);
		Screens.button(scanner, "Scan").performClick();
		// Hands the scanner's result code and data back to the home activity as an activity
		// result.
		shadowOf(home).receiveResult(scanIntent, shadowOf(scanner).getResultCode(),
				shadowOf(scanner).getResultIntent());
	}

	@Test
	public void barcodeOpensItsProductOrTellsItIsUnknown() throws Exception {
		HomeActivity home = Screens.start(HomeActivity.class, new Intent());
		scan(home, "6260000000035");
		ItemViewActivity product = Screens.next(home, ItemViewActivity.class);
		// The third text in the product screen's custom action bar holds the category.
		assertEquals("Hair Care", Screens.texts(product.getActionBar().getCustomView()).get(2));
		assertEquals(Arrays.asList("شامپو ضد شوره", "Anti-Dandruff Shampoo", "250 ml", "180000ریال",
				"شامپو برای موهای دارای شوره."), Screens.texts(Screens.page(product.viewPager)));

		scan(home, "1234");
		// An unknown code shows a toast and starts no screen.
		assertEquals("No such item exsits!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
