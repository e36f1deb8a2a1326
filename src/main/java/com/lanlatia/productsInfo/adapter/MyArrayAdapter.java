/*
 * Shows a list of MyDataTypes.MyData items, inflating the products row layout for Product and the
 * diseases row layout for Disease and Herb. Disease and Product rows get a background made of a
 * position-chosen colour with a tiled pattern layered over it. A click on any row stores the item
 * through CurrentItem.setItem and starts ItemViewActivity with the item's type and subType as
 * extras. Row images are loaded by file name from the external files directory through
 * Utils.loadBmpIntoImageView, which shows a default drawable when the file is absent.
 */
package com.lanlatia.productsInfo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatia.productsInfo.CurrentItem;
import com.lanlatia.productsInfo.ItemViewActivity;
import com.lanlatia.productsInfo.MyDataTypes;
import com.lanlatia.productsInfo.MyTextView;
import com.lanlatia.productsInfo.R;
import com.lanlatia.productsInfo.Utils;

import java.util.ArrayList;

/**
 * Custom Adapter class for main lists.
 * 
 */
public final class MyArrayAdapter extends BaseAdapter {
	/**
	 * Used for the inflater, for resources and for starting ItemViewActivity from row clicks.
	 */
	Activity activity;
	/**
	 * Kept by reference, so getCount and getItem always read the list's current contents.
	 */
	private ArrayList<MyDataTypes.MyData> data;
	/**
	 * The inflater of this adapter's own activity.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Indexed by getItemViewType(position) % 2, so disease rows alternate; position 5 gives 5 % 4
	 * = 1, then 1 % 2 = 1, which is white.
	 */
	private static final int[] DISEASE_ROW_COLOR = new int[] { Color.parseColor("#f7eae7"),
		Color.WHITE };
	/**
	 * Indexed directly by getItemViewType(position), which is position % 4, so its four entries
	 * cover every value; position 6 uses index 2.
	 */
	private static final int[] PRODUCT_ROW_COLOR = new int[] {
		Color.parseColor("#f8725b"), Color.parseColor("#ffa144"),
		Color.parseColor("#febd38"), Color.parseColor("#ffa144") };
	private int lastPosition = -1;

	public MyArrayAdapter(Activity a, ArrayList<MyDataTypes.MyData> data) {
		activity = a;
		this.data = data;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The item's own id becomes the row id instead of its position.
		return data.get(position).id;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Four view types, matching the four product row colours.
		return position % 4;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		final MyDataTypes.MyData item = data.get(position);
		// The layout is chosen from the item's class only when no recycled view is passed; a
		// recycled view is reused as it is.
		if (convertView == null) {
			if (item instanceof MyDataTypes.Disease) {
				vi = inflater.inflate(R.layout.list_row_diseases, null);
			} else if (item instanceof MyDataTypes.Herb) {
				vi = inflater.inflate(R.layout.list_row_diseases, null);
			} else if (item instanceof MyDataTypes.Product) {
				vi = inflater.inflate(R.layout.list_row_products, null);
			}
		}
		// The listener captures this row's item, so each row opens its own item; the item is
		// stored in CurrentItem before the activity starts.
		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CurrentItem.setItem(item);
				Intent itemView = new Intent(activity, ItemViewActivity.class);
				itemView.putExtra(
						"com.lanlatia.productsInfo.TYPE", item.type);
				itemView.putExtra(
						"com.lanlatia.productsInfo.SUB_TYPE", item.subType);
				activity.startActivity(itemView);
			}
		};

		if (item instanceof MyDataTypes.Disease) {
			// Layer 0 is the solid colour and layer 1 is the pattern drawn over it;
			// repeatBackground makes the pattern tile across the row.
			Drawable[] d = new Drawable[2];
			d[0] = new ColorDrawable(DISEASE_ROW_COLOR[getItemViewType(position) % 2]);
			d[1] = activity.getResources().getDrawable(R.drawable.ptrn_listview_item);
			Utils.repeatBackground(d[1]);
			LayerDrawable layerDrawable = new LayerDrawable(d);
			vi.findViewById(R.id.row_layout)
					.setBackgroundDrawable(layerDrawable);
			((MyTextView) vi.findViewById(R.id.title)).setText(item.title);
			((TextView) vi.findViewById(R.id.title_en)).setText(item.titleEn);
			ImageView diseaseIcon = (ImageView) vi.findViewById(R.id.icon);
			Utils.loadBmpIntoImageView(activity, ((MyDataTypes.Disease) item).icon,
					diseaseIcon);
			vi.setOnClickListener(onClickListener);

		} else if (item instanceof MyDataTypes.Herb) {
			((MyTextView) vi.findViewById(R.id.title)).setText(item.title);
			vi.setOnClickListener(onClickListener);

		} else if (item instanceof MyDataTypes.Product) {

			// If building the layered background throws, the row falls back to a plain yellow
			// background.
			try {
				Drawable[] d = new Drawable[2];
				d[0] = new ColorDrawable(PRODUCT_ROW_COLOR[getItemViewType(position)]);
				d[1] = activity.getResources().getDrawable(R.drawable.ptrn_listview_item);
				Utils.repeatBackground(d[1]);
				LayerDrawable layerDrawable = new LayerDrawable(d);
				vi.findViewById(R.id.row_layout).setBackgroundDrawable(
						layerDrawable);
			} catch (Exception e) {
				vi.findViewById(R.id.row_layout).setBackgroundColor(
						Color.YELLOW);
			}

			// The product's image field is used as a file name in the external files directory.
			Utils.loadBmpIntoImageView(activity, ((MyDataTypes.Product) item).image,
					(ImageView) vi.findViewById(R.id.image));
			((MyTextView) vi.findViewById(R.id.title)).setText(item.title);
			((TextView) vi.findViewById(R.id.title_en)).setText(item.titleEn);
			vi.setOnClickListener(onClickListener);
		}
		return vi;
	}
}
