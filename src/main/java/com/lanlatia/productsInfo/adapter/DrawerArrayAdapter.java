/*
 * Binds drawer rows from an array of titles and two typed arrays of icons, one normal and one for
 * the selected row. Each row's background selector depends on its position (first row, even row,
 * odd row), and the row whose position equals the static currentItem gets white text and the
 * selected icon. Changing currentItem only shows once getView rebinds the rows.
 */
package com.lanlatia.productsInfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanlatia.productsInfo.MyTextView;
import com.lanlatia.productsInfo.R;

/**
 * Custom Adapter class for the navigation drawer list
 * 
*/
public final class DrawerArrayAdapter extends BaseAdapter {
	private Activity activity;
	private String[] titles;
	private LayoutInflater inflater = null;
	private TypedArray icons;
	private TypedArray iconsSelected;
	/**
	 * Static, so it is shared by every instance of this adapter; it is compared with the row
	 * position, and the default of 1 highlights the second row.
	 */
	public static int currentItem = 1;

	/**
	 * The two typed arrays must be indexed like the titles array, because getView reads all three
	 * at the same position.
	 */
	public DrawerArrayAdapter(Activity a, String[] t, TypedArray i,
			TypedArray is) {
		activity = a;
		titles = t;
		icons = i;
		iconsSelected = is;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The first row gets its own type of -1, and the others alternate by parity: position 3
		// gives 1 (odd selector) and position 4 gives 0 (even selector).
		return position == 0 ? -1 : position % 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Only a newly inflated row gets a background here; a recycled convertView keeps the
		// selector it was given when first inflated.
		if (convertView == null)
			switch (getItemViewType(position)) {
			case -1:
				vi = inflater.inflate(R.layout.drawer_list_row, null);
				vi.setBackgroundResource(R.drawable.drawer_list_selector_search);
				break;
			case 0:
				vi = inflater.inflate(R.layout.drawer_list_row, null);
				vi.setBackgroundResource(R.drawable.drawer_list_selector_even);
				break;
			case 1:
				vi = inflater.inflate(R.layout.drawer_list_row, null);
				vi.setBackgroundResource(R.drawable.drawer_list_selector_odd);
				break;
			}
		// The row layout must contain views with the title and icon ids, since both are used
		// without a null check.
		MyTextView title = (MyTextView) vi.findViewById(R.id.title);
		ImageView icon = (ImageView) vi.findViewById(R.id.icon);
		title.setText(titles[position]);
		// The normal icon and text color are set first and replaced below for the current item, so
		// a recycled selected row does not keep the selected icon or white text.
		icon.setImageDrawable(icons.getDrawable(position));
		title.setTextColor(activity.getResources().getColor(R.color.drawer_row_text));
		if (position == currentItem) {
			title.setTextColor(Color.WHITE);
			icon.setImageDrawable(iconsSelected.getDrawable(position));
		}
		return vi;
	}
}
