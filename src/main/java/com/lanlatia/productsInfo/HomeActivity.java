package com.lanlatia.productsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanlatia.productsInfo.adapter.TipsPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: "did you know" tips and one button each for diseases, products and herbs.
 */
public class HomeActivity extends CategoryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar(R.color.action_bar_home, R.drawable.ic_actionbar_home, getString(R.string.app_name_fa),
				getString(R.string.app_name_en));
		// Drawer row 1 is Home.
		setContent(R.layout.activity_home, 1);

		// The lists and item pages read their images from the external files dir.
		Utils.copyAssets(this, "images");
		// Replaced on every create, before the tips pager is set up.
		Utils.tips = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.tips)));
		ViewPager tips = (ViewPager) findViewById(R.id.tips_pager);
		tips.setAdapter(new TipsPagerAdapter(getSupportFragmentManager()));
	}

	public void gotoDiseases(View v) {
		// No SUB_TYPE: it reads as 0, which diseases ignore for categories and icon.
		Intent intent = new Intent(HomeActivity.this, CatalogActivity.class);
		intent.putExtra("com.lanlatia.productsInfo.TYPE", "disease");
		startActivity(intent);
	}

	public void gotoProducts(View v) {
		// Products first go to a landing screen that picks the sub type.
		startActivity(new Intent(HomeActivity.this, ProductsMain.class));
	}

	public void gotoHerbs(View v) {
		startActivity(new Intent(HomeActivity.this, HerbsCatalog.class));
	}
}
