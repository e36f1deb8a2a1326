package com.lanlatia.productsInfo;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.productsInfo.adapter.DrawerArrayAdapter;

/**
 * Base of the drawer screens: adds the category action bar view, with the drawer and search
 * buttons, that each screen then colours and titles.
 */
public abstract class CategoryActivity extends SideDrawerActivity {

	@Override
	protected void setupActionBar() {
		super.setupActionBar();
		getSupportActionBar().setCustomView(getLayoutInflater().inflate(R.layout.action_bar_category, null));
	}

	/**
	 * Colours the action bar and sets its icon and titles.
	 */
	protected final void setupActionBar(int background, int icon, CharSequence titleFa, CharSequence titleEn) {
		// Must come first: the ids looked up below exist only in the custom view it sets.
		setupActionBar();
		findViewById(R.id.action_bar_layout).setBackgroundResource(background);
		((ImageView) findViewById(R.id.icon)).setImageResource(icon);
		((MyTextView) findViewById(R.id.title_fa)).setText(titleFa);
		((TextView) findViewById(R.id.title_en)).setText(titleEn);
	}

	/**
	 * Inflates the screen's layout into the drawer's stub and marks its drawer row.
	 */
	protected final void setContent(int layout, int drawerRow) {
		// Static, so the drawer highlights whichever screen called this last.
		DrawerArrayAdapter.currentItem = drawerRow;
		ViewStub stub = (ViewStub) findViewById(R.id.stub);
		stub.setLayoutResource(layout);
		// The stub can be inflated only once per screen.
		stub.inflate();
	}
}
