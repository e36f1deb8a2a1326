/*
 * Opens the product area: it fills the stub with the products layout, brands the action bar for
 * products and sends each button to the catalogue with a product sub-type. The goto methods take a
 * View, which fits click handlers, and differ only in the sub-type they pass.
 */
package com.lanlatia.productsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.productsInfo.adapter.DrawerArrayAdapter;

public class ProductsMain extends CategoryActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar();

		// Marks drawer entry 3 as current, which is the position the drawer's click handler treats
		// as products.
		DrawerArrayAdapter.currentItem = 3;
		// The stub is looked up in the layout set by the parent class, and it is replaced by the
		// products screen.
		ViewStub stub = (ViewStub)findViewById(R.id.stub);
		stub.setLayoutResource(R.layout.activity_products_main);
		// Inflate the products layout into the stub
		stub.inflate();
	}
	
	@Override
	protected final void setupActionBar() {
		super.setupActionBar();
		// These views are expected in the action bar layout set up by super.setupActionBar().
		View v = findViewById(R.id.action_bar_layout);
		v.setBackgroundResource(R.color.products_bg);
		ImageView iw = (ImageView) findViewById(R.id.icon);
		iw.setImageResource(R.drawable.ic_actionbar_products);
		TextView tw = (MyTextView) findViewById(R.id.title_fa);
		tw.setText(R.string.products_fa);
		tw = (TextView) findViewById(R.id.title_en);
		tw.setText(R.string.products_en);
	}
	
	public void gotoSkinCare(View v) {
		Intent intent = new Intent(ProductsMain.this, CatalogActivity.class);
		intent.putExtra("com.lanlatia.productsInfo.TYPE", "product");
		// Sub-types used here: 1 from the skin-care button, 2 hair, 3 body and 4 supplementary,
		// the same 4 that the drawer's products entry opens.
		intent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", 1);
		startActivity(intent);
	}
	
	public void gotoBodyCare(View v) {
		Intent intent = new Intent(ProductsMain.this, CatalogActivity.class);
		intent.putExtra("com.lanlatia.productsInfo.TYPE", "product");
		intent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", 3);
		startActivity(intent);
	}
	
	public void gotoSuplementary(View v) {
		Intent intent = new Intent(ProductsMain.this, CatalogActivity.class);
		intent.putExtra("com.lanlatia.productsInfo.TYPE", "product");
		intent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", 4);
		startActivity(intent);
	}
	
	public void gotoHairCare(View v) {
		Intent intent = new Intent(ProductsMain.this, CatalogActivity.class);
		intent.putExtra("com.lanlatia.productsInfo.TYPE", "product");
		intent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", 2);
		startActivity(intent);
	}
}
