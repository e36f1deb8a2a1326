/*
 * Supplies one TipFragment per entry of the static Utils.tips list, passing only the page index.
 * The count is read from Utils.tips on each call, so the list must be set before the pager asks
 * for its count.
 */
package com.lanlatia.productsInfo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlatia.productsInfo.Utils;
import com.lanlatia.productsInfo.fragment.TipFragment;

public final class TipsPagerAdapter extends FragmentPagerAdapter {

	public TipsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		TipFragment tf = new TipFragment();
		Bundle args = new Bundle();
		args.putInt("com.lanlatia.productsInfo.INDEX", index);
		tf.setArguments(args);
		return tf;
	}

	@Override
	public int getCount() {
		return Utils.tips.size();
	}

}
