/*
 * Base activity with a navigation drawer. onCreate loads the entry names and two icon arrays from
 * resources and binds them to the drawer list. A click records the position, closes the drawer and
 * routes to search, home, catalogues, herbs, about or a barcode scan. The scan result comes back
 * through onActivityResult, which looks up a product by barcode and opens its item view.
 * Subclasses call setupActionBar to get a custom action bar.
 */
package com.lanlatia.productsInfo;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatia.productsInfo.adapter.DrawerArrayAdapter;

public abstract class SideDrawerActivity extends BaseActivity {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	/**
	 * Names, icons and selected icons are parallel resource arrays read by position.
	 */
	private String[] mMainCategories;
	private TypedArray mMainCategoriesIcons;
	private TypedArray mMainCategoriesIconsSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_side_drawer);

		mMainCategories = getResources().getStringArray(R.array.main_categories);
		mMainCategoriesIcons = getResources().obtainTypedArray(R.array.main_categories_icons);
		mMainCategoriesIconsSelected = getResources().obtainTypedArray(R.array.main_categories_icons_selected);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);

		// Set the adapter for the list view
		mDrawerList.setAdapter(
				new DrawerArrayAdapter(this, mMainCategories, mMainCategoriesIcons, mMainCategoriesIconsSelected));
		// Set the list's click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
	}

	@Override
	protected void onDestroy() {
		// The typed arrays are recycled before the activity goes away, and they must not be used
		// after this.
		mMainCategoriesIcons.recycle();
		mMainCategoriesIconsSelected.recycle();
		super.onDestroy();
	}

	/**
	 * Hides the default home, title and up items and turns on custom views; the custom view itself
	 * is left to subclasses.
	 */
	protected void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
	}

	/** The click listener for ListView in the navigation drawer */
	private final class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView parent, View view, int position, long id) {

			// Closes the drawer before navigating, so it is not left open on return.
			mDrawerLayout.closeDrawer(mDrawerList);
			
			// Stored for every tapped position, including ones the switch below does not handle.
			DrawerArrayAdapter.currentItem = position;

			switch(position) {
			case 5: // barcode search
				Intent intent = new Intent("com.google.zxing.client.android.SCAN");
			    // Limiting the package means the scan intent can only be handled within this app.
			    intent.setPackage("com.lanlatia.productsInfo");
			    // Request code 0 is what onActivityResult checks for the scan result.
			    startActivityForResult(intent, 0);
				break;
			case 0: // text search
				onSearchRequested();
				break;
			case 1: // home
				Intent homeIntent = new Intent(SideDrawerActivity.this, HomeActivity.class);
				startActivity(homeIntent);
				break;
			case 6: // about us
				Intent aboutUsIntent = new Intent(SideDrawerActivity.this, AboutUsActivity.class);
				startActivity(aboutUsIntent);
				break;
			case 3: // products
				Intent productsIntent = new Intent(SideDrawerActivity.this, CatalogActivity.class);
				productsIntent.putExtra("com.lanlatia.productsInfo.TYPE", "product");
				productsIntent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", 4);
				startActivity(productsIntent);
				break;
			case 2: // diseases
				Intent diseasesIntent = new Intent(SideDrawerActivity.this, CatalogActivity.class);
				diseasesIntent.putExtra("com.lanlatia.productsInfo.TYPE", "disease");
				// The cast selects the String overload, so the extra holds a null string rather
				// than a number.
				diseasesIntent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", (String)null);
				startActivity(diseasesIntent);
				break;
			case 4: // herbs
				// Herbs use their own catalogue activity and need no type extras.
				Intent herbsIntent = new Intent(SideDrawerActivity.this, HerbsCatalog.class);
				startActivity(herbsIntent);
				break;
			}
		}
	}

	public void toggleSideDrawer(View v) {
		// Opens the drawer if it is closed and closes it otherwise.
		if (!mDrawerLayout.isDrawerOpen(mDrawerList)) {
			mDrawerLayout.openDrawer(mDrawerList);

		} else
			mDrawerLayout.closeDrawer(mDrawerList);
	}

	public void openSearchBox(View v) {
		onSearchRequested();
	}

	// Receives the result of the barcode scan
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only the barcode request, code 0, is handled, and only when it succeeded; a cancelled
		// scan does nothing.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				// Filled by the helper with the product's sub-type as text.
				StringBuilder productSubType=new StringBuilder();
				MyDataTypes.Product product = DatabaseHelper.getDbHelper(this).getItemWithBarcode(contents, productSubType);
				if (product != null) {
					// The found product is stored in CurrentItem before the item view is launched.
					CurrentItem.setItem(product);
					Intent i = new Intent(SideDrawerActivity.this, ItemViewActivity.class);
					i.putExtra("com.lanlatia.productsInfo.TYPE", "product");
					// The sub-type text must be a decimal number, e.g. "2" gives sub-type 2.
					i.putExtra("com.lanlatia.productsInfo.SUB_TYPE", Integer.parseInt(productSubType.toString()));
					startActivity(i);
				} else {
					// Reached when no product matches the scanned barcode.
					Toast t = Toast.makeText(this, "No such item exsits!", Toast.LENGTH_SHORT);
					t.show();
				}
			}
		}
	}
}
