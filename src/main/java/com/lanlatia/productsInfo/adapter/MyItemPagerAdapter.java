/*
 * Supplies one MyItemFragment per entry of the sections array, passing type, subType and that
 * section's string in the fragment's arguments Bundle. FragmentPagerAdapter keeps the fragments it
 * creates in the FragmentManager, so getItem runs only when a page has no fragment yet.
 */
package com.lanlatia.productsInfo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlatia.productsInfo.fragment.MyItemFragment;

/**
 * Custom Adapter class for scroller views of item view lists
 * 
*/
public final class MyItemPagerAdapter extends FragmentPagerAdapter {
	private String type;
	private int subType;
	private String[] sections;

	public MyItemPagerAdapter(FragmentManager fm, String t, int st, String[] s) {
		super(fm);
		subType = st;
		type = t;
		sections = s;
	}

	@Override
	public Fragment getItem(int sectionId) {
		Fragment fragment = new MyItemFragment();
		Bundle args = new Bundle();
		args.putString("com.lanlatia.productsInfo.TYPE", type);
		args.putInt("com.lanlatia.productsInfo.SUB_TYPE", subType);
		// The section string itself is passed, not its index, so the fragment receives only that
		// section's name.
		args.putString("com.lanlatia.productsInfo.SECTION", sections[sectionId]);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return sections.length;
	}
}
