/*
 * Builds a catalogue screen for the type and sub type given in the launching intent. The
 * categories read from DatabaseHelper become one tab each, and a single ViewPager, whose
 * MyPagerAdapter gets the same category list, shows one page per category. Two listeners keep tabs
 * and pages in step, each moving the other by index, so tab i and page i must stand for the same
 * category. Products mark drawer row 3 and other types row 2.
 */
package com.lanlatia.productsInfo;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanlatia.productsInfo.adapter.MyPagerAdapter;

import java.util.ArrayList;

/**
 * Catalogue of one type (and sub type, for products): one tab per category over a pager of lists.
 */
public class CatalogActivity extends CategoryActivity {

	ViewPager viewPager;
	TabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The type extra must be present, since type.equals below throws on null.
		String type = getIntent().getStringExtra("com.lanlatia.productsInfo.TYPE");
		// A missing sub type reads as 0; getCategories ignores it for any type but product.
		int subType = getIntent().getIntExtra("com.lanlatia.productsInfo.SUB_TYPE", 0);
		setupActionBar(Utils.getBackgroundResource(type), Utils.getIconResource(type, subType),
				Utils.getFarsiTitle(this, type, subType), Utils.getEnglishTitle(this, type, subType));
		setContent(R.layout.tab_host_layout, type.equals("product") ? 3 : 2);

		ArrayList<MyDataTypes.Category> categories = DatabaseHelper.getDbHelper(this).getCategories(type, subType);
		viewPager = new ViewPager(this);
		// The pager is built in code, so it has no id until this one is set.
		viewPager.setId(1);
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), type, subType, categories));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// TabHost returns early when asked for the tab already shown, so this listener and
				// the tab listener do not keep calling each other.
				mTabHost.setCurrentTab(position);
			}
		});
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
		mTabHost.getTabWidget().setDividerDrawable(R.drawable.separator_tab);

		for (MyDataTypes.Category category : categories) {
			View tabView = LayoutInflater.from(mTabHost.getContext()).inflate(R.layout.tab_layout, null);
			tabView.findViewById(R.id.tab_frame).setBackgroundResource(Utils.getBackgroundResource(type));
			((TextView) tabView.findViewById(R.id.tab_title_fa)).setText(category.title);
			((TextView) tabView.findViewById(R.id.tab_title_en)).setText(category.titleEn);
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(String.valueOf(category.id)).setIndicator(tabView);
			tabSpec.setContent(new TabHost.TabContentFactory() {

				@Override
				public View createTabContent(String tag) {
					// Every tab returns the same pager, so the tab host shows one view whatever
					// the current tab is, and only the pager changes the page.
					return viewPager;
				}
			});
			mTabHost.addTab(tabSpec);
		}

		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// The tab index serves as the page index, which holds because tabs are added in
				// the order of categories, the same list the adapter was given.
				viewPager.setCurrentItem(mTabHost.getCurrentTab());
			}
		});
	}
}
