/*
 * Shows search results in one tab per main table, with a swipeable pager under the tabs. onCreate
 * inflates the tab-host layout into the stub, takes the query from a search intent and builds one
 * tab per entry of Constants.MAIN_TABLES. Each pager page is a SearchFragment that lists matches
 * from one table, chosen by its position. Tabs and pager are synced as in the item view, with
 * table names as tab tags.
 */
package com.lanlatia.productsInfo;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.lanlatia.productsInfo.adapter.MyArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchActivity extends CategoryActivity {
	
	ViewPager viewPager;
	TabHost mTabHost;
	private SearchPagerAdapter mAdapter;
	private String query;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The stub must be inflated first, because the tab host looked up below lives in this
		// layout.
		ViewStub stub = (ViewStub)findViewById(R.id.stub);
		stub.setLayoutResource(R.layout.tab_host_layout);
		// Inflate the tab host layout into the stub
		stub.inflate();
		
		Intent intent = getIntent();
		// The query is set only for ACTION_SEARCH intents; otherwise it stays null and is still
		// handed to the search.
		if(Intent.ACTION_SEARCH.equals(intent.getAction())) {
			query = intent.getStringExtra(SearchManager.QUERY);
		}
		setupActionBar();

		viewPager = new ViewPager(this);
		// The code-built pager needs an id so the fragment adapter can place its pages in it.
		viewPager.setId(1);
		mAdapter = new SearchPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(mAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				mTabHost.setCurrentTab(position);
			}
		});
		mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		mTabHost.setup();
		
		mTabHost.getTabWidget().setDividerDrawable(R.drawable.separator_tab);
		
		for (String table : Constants.MAIN_TABLES) {
			int fa = 0, en = 0;
			// Each known table name picks its Farsi and English title strings for the tab.
			if (table.equals("product")) {// products
				fa = R.string.products_fa;
				en = R.string.products_en;
			} else if (table.equals("disease")) {// disease
				fa = R.string.diseases_fa;
				en = R.string.diseases_en;
			} else if (table.equals("herb")) {// herbs
				fa = R.string.herbs_fa;
				en = R.string.herbs_en;
			}
			
			View tabView = LayoutInflater.from(mTabHost.getContext()).inflate(R.layout.tab_layout, null);
			View f = tabView.findViewById(R.id.tab_frame);
			f.setBackgroundResource(Utils.getBackgroundResource(""));
			TextView title = (TextView)tabView.findViewById(R.id.tab_title_fa);
			title.setText(fa);
			title = (TextView)tabView.findViewById(R.id.tab_title_en);
			title.setText(en);
			// The tab tag is the table name, which the tab listener maps back to a page index.
			TabHost.TabSpec tabSpec = mTabHost.newTabSpec(table).setIndicator(tabView);
			tabSpec.setContent(new TabHost.TabContentFactory() {
				
				@Override
				public View createTabContent(String tag) {
					return viewPager;
				}
			});
			mTabHost.addTab(tabSpec);
		}
		
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tab_name) {
				// The index of the tag in MAIN_TABLES equals the pager position, because the
				// adapter makes one page per table in the same order.
				viewPager.setCurrentItem(Arrays.asList(Constants.MAIN_TABLES).indexOf(tab_name));
			}
		});
	}
	
	@Override
	protected final void setupActionBar() {
		super.setupActionBar();
		View v = findViewById(R.id.action_bar_layout);
		v.setBackgroundResource(R.color.action_bar_home);
		TextView tw = (TextView) findViewById(R.id.title_fa);
		tw.setText(R.string.search_result_fa);
		tw = (TextView) findViewById(R.id.title_en);
		tw.setText(R.string.search_result_en);
	}
	
	/**
	 * Creates a fresh SearchFragment per position and passes only the index, so the fragment can
	 * rebuild from its arguments.
	 */
	private final class SearchPagerAdapter extends FragmentPagerAdapter {
		
		public SearchPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle args = new Bundle();
			args.putInt("com.lanlatia.productsInfo.INDEX", position);
			SearchFragment fragment = new SearchFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			return Constants.MAIN_TABLES.length;
		}
		
	}
	
	/**
	 * Public and static, so the fragment manager can make it anew when the activity is recreated;
	 * the query is read from the activity it is attached to.
	 */
	public static final class SearchFragment extends Fragment {
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// The index selects the table in MAIN_TABLES, and the query is read from the hosting
			// activity when the view is built.
			int index = getArguments().getInt("com.lanlatia.productsInfo.INDEX");
			SearchActivity activity = (SearchActivity) getActivity();
			
			ListView lv = new ListView(activity);
			// The list starts empty and is handed, with its adapter, to the database helper
			// together with the table to search.
			ArrayList<MyDataTypes.MyData> items = new ArrayList<MyDataTypes.MyData>();
			MyArrayAdapter adapter = new MyArrayAdapter(activity, items);
			lv.setAdapter(adapter);
			DatabaseHelper.getDbHelper(activity).searchAndUpdateList(activity.query, items, adapter, Constants.MAIN_TABLES[index]);

			return lv;
		}
	}
}
