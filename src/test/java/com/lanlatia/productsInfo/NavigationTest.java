/*
 * Drives the screens as a user would. It covers the drawer toggled by its menu button and the
 * activity each row starts, the products landing page's four sub type buttons, and the disease
 * catalogue's tabs and pager moving together. It also covers the herbs list and an item's related
 * products leading to a product page. Screens starts every activity, and Screens.next starts the
 * one a click asked for, because Robolectric only records the request.
 */
package com.lanlatia.productsInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	private static HomeActivity home() {
		// Only the action matters; Screens.start builds the class it is given, not the intent's
		// component.
		return Screens.start(HomeActivity.class, new Intent(Intent.ACTION_MAIN));
	}

	private static String text(android.app.Activity a, int id) {
		// the action bar's title; list rows use the same ids
		return ((TextView) a.getActionBar().getCustomView().findViewById(id)).getText().toString();
	}

	@Test
	public void drawerOpensClosesAndStartsEachRow() throws Exception {
		HomeActivity home = home();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		// The drawer starts closed, so its list is not shown.
		assertFalse(drawer.isShown());
		// The menu button is found by its text. Idling afterwards lets the opening settle before
		// isShown is read.
		Screens.button(home, "منو").performClick();
		Screens.idle();
		assertTrue(drawer.isShown());
		// Seven child views means every row was laid out at the default screen height.
		assertEquals(7, drawer.getChildCount());
		// the home row is highlighted
		assertEquals(Color.WHITE, ((TextView) drawer.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
		// Row 2 must not be white, so the highlight follows the row marked by setContent rather
		// than colouring every row.
		assertTrue(Color.WHITE != ((TextView) drawer.getChildAt(2).findViewById(R.id.title)).getCurrentTextColor());
		Screens.button(home, "منو").performClick();
		assertFalse(drawer.isShown());

		// Indexed by row. Rows 0 and 5 are never clicked here, so they stay null. Rows 2 and 3
		// both open CatalogActivity.
		Class<?>[] expected = { null, HomeActivity.class, CatalogActivity.class, CatalogActivity.class,
				HerbsCatalog.class, null, AboutUsActivity.class };
		for (int row : new int[] { 1, 2, 3, 4, 6 }) {
			// Each started intent is read right after its click, so getNextStartedActivity returns
			// the one this row asked for.
			drawer.performItemClick(drawer.getChildAt(row), row, row);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(expected[row].getName(), started.getComponent().getClassName());
		}
		// Opens the drawer so the row click below can be checked to close it.
		home.toggleSideDrawer(null);
		drawer.performItemClick(drawer.getChildAt(3), 3, 3);
		Intent products = shadowOf(home).getNextStartedActivity();
		assertEquals("product", products.getStringExtra("com.lanlatia.productsInfo.TYPE"));
		// Row 3 opens the product catalogue at sub type 4, the sub type whose button reads
		// Supplementary in the landing test.
		assertEquals(4, products.getIntExtra("com.lanlatia.productsInfo.SUB_TYPE", 0));
		assertFalse(drawer.isShown());
		// Started directly, because the loop only checked the intent row 6 produced.
		AboutUsActivity about = Screens.start(AboutUsActivity.class, new Intent());
		assertTrue(Screens.texts(about.findViewById(R.id.drawer_layout))
				.contains(about.getString(R.string.about_us_text_fa)));
	}

	@Test
	@Config(qualifiers = "h240dp")
	public void drawerRowsScrolledIntoViewAreNotHighlighted() {
		HomeActivity home = home();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		home.toggleSideDrawer(null);
		Screens.idle();
		// Scrolling by a full list height brings rows laid out after the first pass into view.
		drawer.scrollListBy(drawer.getHeight());
		assertEquals(6, drawer.getLastVisiblePosition());
		for (int i = 0; i < drawer.getChildCount(); i++)
			assertTrue(Color.WHITE != ((TextView) drawer.getChildAt(i).findViewById(R.id.title)).getCurrentTextColor());
	}

	@Test
	public void productsLandingOpensEachSubTypeCatalogue() throws Exception {
		HomeActivity home = home();
		// Buttons are found by their Farsi label read from resources.
		Screens.button(home, home.getString(R.string.products_fa)).performClick();
		ProductsMain products = Screens.next(home, ProductsMain.class);
		String[][] buttons = { { products.getString(R.string.products_skin_care_fa), "Skin Care" },
				{ products.getString(R.string.products_hair_care_fa), "Hair Care" },
				{ products.getString(R.string.products_body_care_fa), "Body Care" },
				{ products.getString(R.string.products_suplementary_fa), "Supplementary" } };
		// Sub types 1 to 4 follow the button order, so buttons[subType - 1] holds each button's
		// two labels.
		for (int subType = 1; subType <= 4; subType++) {
			Screens.button(products, buttons[subType - 1][0]).performClick();
			CatalogActivity catalog = Screens.next(products, CatalogActivity.class);
			assertEquals(subType, catalog.getIntent().getIntExtra("com.lanlatia.productsInfo.SUB_TYPE", 0));
			assertEquals(buttons[subType - 1][1], text(catalog, R.id.title_en));
			assertEquals(buttons[subType - 1][0], text(catalog, R.id.title_fa));
		}
	}

	@Test
	public void catalogueTabsAndPagerMoveTogether() throws Exception {
		HomeActivity home = home();
		Screens.button(home, home.getString(R.string.diseases_fa)).performClick();
		CatalogActivity catalog = Screens.next(home, CatalogActivity.class);
		assertEquals("Diseases", text(catalog, R.id.title_en));
		TabHost tabs = (TabHost) catalog.findViewById(android.R.id.tabhost);
		// Each tab shows its category's Farsi and English title, in the id order getCategories
		// uses.
		assertEquals(Arrays.asList("بیماری‌های پوست", "Skin Diseases", "بیماری‌های مو", "Hair Diseases"),
				Screens.texts(tabs.getTabWidget()));
		ViewPager pager = catalog.viewPager;
		assertEquals(Arrays.asList("آکنه", "Acne", "خشکی پوست", "Dry Skin"), Screens.texts(Screens.page(pager)));

		// Changing the tab must move the pager through onTabChanged, and changing the pager back
		// must move the tab through onPageSelected.
		tabs.setCurrentTab(1);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(Arrays.asList("شوره سر", "Dandruff"), Screens.texts(Screens.page(pager)));
		pager.setCurrentItem(0);
		assertEquals(0, tabs.getCurrentTab());
	}

	@Test
	public void herbsCatalogueListsAllHerbs() {
		HerbsCatalog herbs = Screens.start(HerbsCatalog.class, new Intent());
		// The herb table has no English title, so each row shows a single text.
		assertEquals(Arrays.asList("بابونه", "آلوئه ورا", "گزنه"), Screens.texts(herbs.findViewById(R.id.list)));
		assertEquals("Medicinal Herbs", text(herbs, R.id.title_en));
	}

	@Test
	public void itemPagesShowDetailsAndRelatedProducts() throws Exception {
		CatalogActivity catalog = Screens.start(CatalogActivity.class,
				new Intent().putExtra("com.lanlatia.productsInfo.TYPE", "disease"));
		// With no SUB_TYPE extra the value reads as 0, which disease categories ignore.
		Screens.list(catalog.viewPager).getChildAt(0).performClick();
		ItemViewActivity acne = Screens.next(catalog, ItemViewActivity.class);
		assertEquals(Arrays.asList("محصولات مرتبط", "درباره بیماری"), Screens.texts(acne.mTabHost.getTabWidget()));
		// The disease screen opens on page 1, the second title in the disease sections, not on
		// related products.
		assertEquals(1, acne.viewPager.getCurrentItem());
		assertEquals(Arrays.asList("آکنه", "التهاب غدد چربی پوست که با جوش همراه است."),
				Screens.texts(Screens.page(acne.viewPager)));
		acne.mTabHost.setCurrentTab(0);
		ListView related = Screens.list(Screens.page(acne.viewPager));
		assertEquals(Arrays.asList("ژل شستشوی صورت", "Face Wash Gel", "کرم ضد آفتاب", "Sunscreen Cream"),
				Screens.texts(related));

		related.getChildAt(0).performClick();
		ItemViewActivity product = Screens.next(acne, ItemViewActivity.class);
		// A product reached from a disease still gets its own sub type's action bar title.
		assertEquals("Skin Care", text(product, R.id.title_en));
		assertEquals(Arrays.asList("ژل شستشوی صورت", "Face Wash Gel", "200 ml", "250000ریال",
				"ژل ملایم برای شستشوی روزانه پوست صورت."), Screens.texts(Screens.page(product.viewPager)));
		Screens.button(product, product.getString(R.string.back_fa)).performClick();
		// The back button finishes the item screen, which isFinishing confirms.
		assertTrue(product.isFinishing());
	}
}
