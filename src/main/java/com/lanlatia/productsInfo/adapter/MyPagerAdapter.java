/*
 * Supplies one MyListFragment per category, passing type, subType and the category's id in the
 * arguments Bundle. FragmentStatePagerAdapter destroys pages that go off screen and keeps only
 * their saved state, so getItem can be called again for the same position.
 */
package com.lanlatia.productsInfo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lanlatia.productsInfo.MyDataTypes;
import com.lanlatia.productsInfo.fragment.MyListFragment;

import java.util.ArrayList;

/**
 * Custom Adapter class for scroller views of lists
 * 
 */
public final class MyPagerAdapter extends FragmentStatePagerAdapter {
	private String type;
	private int subType;
	private ArrayList<MyDataTypes.Category> categories;

	public MyPagerAdapter(FragmentManager fm, String t, int st, ArrayList<MyDataTypes.Category> c) {
		super(fm);
		type = t;
		subType = st;
		categories = c;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = new MyListFragment();
		Bundle args = new Bundle();
		args.putString("com.lanlatia.productsInfo.TYPE", type);
		args.putInt("com.lanlatia.productsInfo.SUB_TYPE", subType);
		// The category's id is passed rather than the page position; the page at position 2
		// receives whatever id categories.get(2) has.
		args.putInt(
				"com.lanlatia.productsInfo.CATEGORY", categories.get(position).id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getCount() {
		return categories.size();
	}
}
