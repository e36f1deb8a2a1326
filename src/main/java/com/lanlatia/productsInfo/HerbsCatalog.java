/*
 * Lists every herb in one ListView. The adapter is set on an empty list first; DatabaseHelper then
 * fills that same list and notifies the adapter, so rows appear. Drawer row 4 is marked.
 */
package com.lanlatia.productsInfo;

import android.os.Bundle;
import android.widget.ListView;

import com.lanlatia.productsInfo.adapter.MyArrayAdapter;

import java.util.ArrayList;

/**
 * All herbs in one list; herbs have no categories.
 */
public class HerbsCatalog extends CategoryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar(R.color.herbs_bg, Utils.getIconResource("herb", 0), Utils.getFarsiTitle(this, "herb", 0),
				Utils.getEnglishTitle(this, "herb", 0));
		setContent(R.layout.activity_herbs_catalog, 4);

		ArrayList<MyDataTypes.MyData> items = new ArrayList<MyDataTypes.MyData>();
		MyArrayAdapter adapter = new MyArrayAdapter(this, items);
		((ListView) findViewById(R.id.list)).setAdapter(adapter);
		// Sub type and category are 0 because the herb query ignores both.
		DatabaseHelper.getDbHelper(this).getCatalogAndUpdateList(adapter, items, "herb", 0, 0);
	}
}
