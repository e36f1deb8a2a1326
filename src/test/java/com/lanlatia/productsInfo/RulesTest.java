/*
 * Checks the mappings the screens depend on. These are Utils' colour, icon and title for each type
 * and sub type, including the zero and empty results for unknown values. They also cover the herb
 * item screen's sections and the page it opens on, and how drawer and list rows take their view
 * type and colour from their position.
 */
package com.lanlatia.productsInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ListView;

import com.lanlatia.productsInfo.adapter.DrawerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void typesAndSubTypesMapToColoursIconsAndTitles() {
		assertEquals(R.color.diseases_bg, Utils.getBackgroundResource("disease"));
		assertEquals(R.color.herbs_bg, Utils.getBackgroundResource("herb"));
		assertEquals(R.color.products_bg, Utils.getBackgroundResource("product"));
		// An unknown type gives the transparent colour rather than failing.
		assertEquals(R.color.transparent, Utils.getBackgroundResource(""));
		// Only product sub types 1 to 4 have icons; 0 and 5 lie outside that range and give 0.
		int[] icons = { 0, R.drawable.ic_actionbar_skincare, R.drawable.ic_actionbar_haircare,
				R.drawable.ic_actionbar_bodycare, R.drawable.ic_actionbar_suplementary, 0 };
		for (int subType = 0; subType < icons.length; subType++)
			assertEquals(icons[subType], Utils.getIconResource("product", subType));
		assertEquals(R.drawable.ic_actionbar_diseases, Utils.getIconResource("disease", 3));
		assertEquals(R.drawable.ic_actionbar_herbs, Utils.getIconResource("herb", 0));
		// Only the three type names map to icons, so "category" gives 0.
		assertEquals(0, Utils.getIconResource("category", 1));
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		// Product sub types 0 and 5 give empty titles, while disease and herb titles ignore the
		// sub type, as the 2 for diseases shows.
		assertEquals("", Utils.getEnglishTitle(ctx, "product", 0));
		assertEquals("", Utils.getFarsiTitle(ctx, "product", 5));
		assertEquals("Diseases", Utils.getEnglishTitle(ctx, "disease", 2));
		assertEquals(ctx.getString(R.string.herbs_fa), Utils.getFarsiTitle(ctx, "herb", 0));
	}

	@Test
	public void herbPageShowsRelatedProductsAndInfographicSections() throws Exception {
		HerbsCatalog herbs = Screens.start(HerbsCatalog.class, new Intent());
		Screens.list(herbs.findViewById(R.id.list)).getChildAt(0).performClick();
		ItemViewActivity herb = Screens.next(herbs, ItemViewActivity.class);
		assertEquals(Arrays.asList("محصولات مرتبط", "اینفوگرافیک گیاه"), Screens.texts(herb.mTabHost.getTabWidget()));
		// opens on the infographic, not on the product sections that share the herb's titles
		View shown = Screens.page(herb.viewPager);
		// Page 1 holds the second herb section in Constants.SECTIONS.
		assertEquals(1, herb.viewPager.getCurrentItem());
		// Only the infographic page has the loading image, so finding it proves which page is
		// shown.
		assertNotNull(shown.findViewById(R.id.loadingImage));
		herb.mTabHost.setCurrentTab(0);
		assertEquals(Arrays.asList("ژل شستشوی صورت", "Face Wash Gel", "کرم مرطوب‌کننده", "Moisturizing Cream"),
				Screens.texts(Screens.page(herb.viewPager)));
	}

	@Test
	public void rowsTakeTheirTypeFromTheirPosition() {
		HomeActivity home = Screens.start(HomeActivity.class, new Intent());
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		DrawerArrayAdapter rows = (DrawerArrayAdapter) drawer.getAdapter();
		// Row 0 has its own view type, -1. From row 1 on, the type alternates 1, 0, 1 by position,
		// and the colours below follow it.
		assertEquals(Arrays.asList(-1, 1, 0, 1), Arrays.asList(rows.getItemViewType(0), rows.getItemViewType(1),
				rows.getItemViewType(2), rows.getItemViewType(3)));
		// Rows are only created once the drawer is opened and the looper idles, so their
		// backgrounds can be read after this.
		home.toggleSideDrawer(null);
		Screens.idle();
		int[] colours = { R.color.drawer_row_search, R.color.drawer_row_odd, R.color.drawer_row_even,
				R.color.drawer_row_odd };
		// getCurrent gives the drawable for the row's present state, a plain colour here.
		for (int row = 0; row < colours.length; row++)
			assertEquals(home.getResources().getColor(colours[row]),
					((ColorDrawable) drawer.getChildAt(row).getBackground().getCurrent()).getColor());

		CatalogActivity catalog = Screens.start(CatalogActivity.class,
				new Intent().putExtra("com.lanlatia.productsInfo.TYPE", "product").putExtra(
						"com.lanlatia.productsInfo.SUB_TYPE", 1));
		// Tab 1 is the second skin care category, and its first two rows take view types 0 and 1.
		catalog.mTabHost.setCurrentTab(1);
		ListView products = Screens.list(Screens.page(catalog.viewPager));
		assertEquals(Arrays.asList(0, 1), Arrays.asList(products.getAdapter().getItemViewType(0),
				products.getAdapter().getItemViewType(1)));
		// Product rows alternate two colours by view type.
		assertEquals(Color.parseColor("#f8725b"), rowColour(products.getChildAt(0)));
		assertEquals(Color.parseColor("#ffa144"), rowColour(products.getChildAt(1)));

		CatalogActivity diseases = Screens.start(CatalogActivity.class,
				new Intent().putExtra("com.lanlatia.productsInfo.TYPE", "disease"));
		ListView rowsOfDiseases = Screens.list(Screens.page(diseases.viewPager));
		// Disease rows use a different pair of colours from products, the second of which is
		// white.
		assertEquals(Color.parseColor("#f7eae7"), rowColour(rowsOfDiseases.getChildAt(0)));
		assertEquals(Color.WHITE, rowColour(rowsOfDiseases.getChildAt(1)));
	}

	private static int rowColour(View row) {
		// Only layer 0 of the row's layered background holds the colour being compared.
		return ((ColorDrawable) ((LayerDrawable) row.findViewById(R.id.row_layout).getBackground()).getDrawable(0))
				.getColor();
	}
}
