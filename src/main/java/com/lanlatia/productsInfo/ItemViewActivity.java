/*
 * Shows one item as tabs over a swipeable pager, with one page per section. onCreate reads the
 * item type and sub-type from the launching intent and looks up that type's section names in
 * Constants.SECTIONS. It then styles a custom action bar from type and sub-type. Two listeners
 * keep tabs and pager in step: a swipe selects the tab at the same position, and a tab change
 * moves the pager to that tab's index among the sections.
 */
package com.lanlatia.productsInfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanlatia.productsInfo.adapter.MyItemPagerAdapter;

import java.util.Arrays;

public class ItemViewActivity extends BaseActivity {

	ViewPager viewPager;
	protected TabHost mTabHost;
	private MyItemPagerAdapter mAdapter;
	private String itemType;
	private int itemSubType;
	protected String[] sections;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_itemview);

		Intent intent = getIntent();
		itemType = intent.getStringExtra("com.lanlatia.productsInfo.TYPE");
		// The sub-type falls back to 0 when the intent carries none.
		itemSubType = intent.getIntExtra("com.lanlatia.productsInfo.SUB_TYPE", 0);

		sections = Constants.SECTIONS.get(itemType);

		ViewGroup abs = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_itemview, null);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(abs);

		View v = findViewById(R.id.action_bar_layout);
		v.setBackgroundResource(Utils.getBackgroundResource(itemType));
		ImageView iw = (ImageView) findViewById(R.id.icon);
		iw.setImageResource(Utils.getIconResource(itemType, itemSubType));
		TextView tw = (MyTextView) findViewById(R.id.title_fa);
		tw.setText(Utils.getFarsiTitle(this, itemType, itemSubType));
		tw = (TextView) findViewById(R.id.title_en);
		tw.setText(Utils.getEnglishTitle(this, itemType, itemSubType));

		viewPager = new ViewPager(this);
		// A pager built in code has no id, and the adapter's page fragments are placed into their
		// container by its id.
		viewPager.setId(1);
		mAdapter = new MyItemPagerAdapter(getSupportFragmentManager(), itemType, itemSubType, sections);
		viewPager.setAdapter(mAdapter);

		// This reads mTabHost, which is assigned further down but before the first setCurrentItem
		// that can fire this callback.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mTabHost.setCurrentTab(position);
			}
		});

		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
		mTabHost.getTabWidget().setDividerDrawable(R.drawable.separator_tab);

		for (String section : sections) {
			View tabView = LayoutInflater.from(mTabHost.getContext()).inflate(R.layout.tab_layout, null);
			View f = tabView.findViewById(R.id.tab_frame);
			f.setBackgroundResource(Utils.getBackgroundResource(itemType));
			TextView title = (TextView) tabView.findViewById(R.id.tab_title_fa);
			title.setText(section);
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(section).setIndicator(tabView);
			tabSpec.setContent(new TabHost.TabContentFactory() {

				@Override
				public View createTabContent(String tag) {
					// Every tab returns the same pager, so the tabs are only headers over one
					// shared content area.
					return viewPager;
				}
			});
			mTabHost.addTab(tabSpec);
		}

		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tab_name) {
				// The tab tag is the section name, so indexOf maps it back to a page index;
				// duplicate names land on the first match.
				viewPager.setCurrentItem(Arrays.asList(sections).indexOf(tab_name));
			}
		});

		// Opens on the last section, e.g. index 2 of three, and the page listener then selects the
		// matching tab.
		viewPager.setCurrentItem(sections.length - 1);
	}

	public void goBack(View v) {
		onBackPressed();
	}
}
