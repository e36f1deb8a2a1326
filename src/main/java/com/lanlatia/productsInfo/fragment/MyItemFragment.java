/*
 * Builds the detail page for whatever item CurrentItem holds, choosing a layout from the TYPE and
 * SECTION strings in the fragment arguments. Infographic sections show an image. When no local
 * copy exists under the app's external files directory, a background task downloads it first. Info
 * sections fill text fields from the item. Related-products sections pass the item's
 * comma-separated product ids to the database helper and show the resulting list. The item must
 * already be stored in CurrentItem, which MyListFragment does before opening the item screen.
 */
package com.lanlatia.productsInfo.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlatia.productsInfo.Constants;
import com.lanlatia.productsInfo.CurrentItem;
import com.lanlatia.productsInfo.DatabaseHelper;
import com.lanlatia.productsInfo.MyDataTypes;
import com.lanlatia.productsInfo.MyTextView;
import com.lanlatia.productsInfo.R;
import com.lanlatia.productsInfo.Utils;
import com.lanlatia.productsInfo.adapter.MyArrayAdapter;

import java.io.File;
import java.util.ArrayList;

public final class MyItemFragment extends Fragment
{
	ArrayList<MyDataTypes.MyData> listItems = new ArrayList<MyDataTypes.MyData>();

	private String type;
	private String section;

	/**
	 * Infographic file name of the current item, set only in the two infographic branches; it is a
	 * field so the background task can read it after onCreateView has returned.
	 */
	String filename;
	private int subType;

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// TYPE and SECTION must be present as strings because the branches below call equals on
		// them; a missing SUB_TYPE reads as 0.
		final Bundle b = getArguments();
		type = b.getString("com.lanlatia.productsInfo.TYPE");
		subType = b.getInt("com.lanlatia.productsInfo.SUB_TYPE");
		section = b.getString("com.lanlatia.productsInfo.SECTION");

		final View view;

		// Branches are tested in order and the first match wins. Only the two related-products
		// branches also check type; the rest rely on the section string alone. Each cast of
		// CurrentItem.getItem() assumes the item fits the branch, otherwise a ClassCastException
		// is thrown.
		if (section.equals(Constants.SECTIONS.get("product")[0])) {
			final ProgressBar progressbar;
			final ImageView imageView;

			final MyDataTypes.Product product = (MyDataTypes.Product) CurrentItem.getItem();
			filename = product.infography;
			view = inflater.inflate(R.layout.image_viewer, null);
			imageView = (ImageView) view.findViewById(R.id.loadingImage);
			progressbar = (ProgressBar) view.findViewById(R.id.progressBar);

			// download the infographic first if it is not stored locally yet
			if (! new File(getActivity().getExternalFilesDir(null), filename).exists()) {
				// onPreExecute shows the progress bar on the UI thread, doInBackground fetches the
				// file off it, and onPostExecute loads the bitmap back on the UI thread.
				new AsyncTask()
				{
					@Override
					protected Object doInBackground( Object... params )
					{
						Utils.downloadImage(getActivity(), filename);
						return null;
					}
					@Override
					protected void onPreExecute()
					{
						progressbar.setVisibility(View.VISIBLE);
					}
					@Override
					protected void onPostExecute( Object result )
					{
						// The fragment may have been detached by the time the download finishes;
						// then getActivity() is null and only the progress bar is hidden.
						if (getActivity() != null && filename != null)
						{
							Utils.loadBmpIntoImageView(getActivity(), filename, imageView);
						}
						progressbar.setVisibility(View.INVISIBLE);
					}
				}.execute();
			}
			else
				Utils.loadBmpIntoImageView(getActivity(), product.infography, imageView);

		}
		else if (section.equals(Constants.SECTIONS.get("product")[1]))
		{
			final MyDataTypes.Product item =  (MyDataTypes.Product) CurrentItem.getItem();
			view = inflater.inflate(R.layout.info_product, null);
			// The product image is loaded straight away, without the download step used for
			// infographics.
			Utils.loadBmpIntoImageView(getActivity(), item.image, (ImageView)view.findViewById(R.id.image));
			((MyTextView)view.findViewById(R.id.title)).setText(item.title);
			((TextView)view.findViewById(R.id.title_en)).setText(item.titleEn);
			((MyTextView)view.findViewById(R.id.volume)).setText(item.volume);
			((MyTextView)view.findViewById(R.id.price)).setText(item.price + "\u0631\u06cc\u0627\u0644");
			((MyTextView)view.findViewById(R.id.description)).setText(item.info);
		}
		else if (section.equals(Constants.SECTIONS.get("herb")[1]))
		{
			final ProgressBar progressbar;
			final ImageView imageView;

			final MyDataTypes.Herb herb = (MyDataTypes.Herb) CurrentItem.getItem();
			filename = herb.infography;
			view = inflater.inflate(R.layout.image_viewer, null);
			imageView = (ImageView) view.findViewById(R.id.loadingImage);
			progressbar = (ProgressBar) view.findViewById(R.id.progressBar);

			// download the infographic first if it is not stored locally yet
			if (! new File(getActivity().getExternalFilesDir(null), filename).exists()) {
				// Same download-then-load sequence as the product infographic branch, here for the
				// herb's file.
				new AsyncTask()
				{
					@Override
					protected Object doInBackground( Object... params )
					{
						Utils.downloadImage(getActivity(), filename);
						return null;
					}
					@Override
					protected void onPreExecute()
					{
						progressbar.setVisibility(View.VISIBLE);
					}
					@Override
					protected void onPostExecute( Object result )
					{
						if (getActivity() != null && filename != null)
						{
							Utils.loadBmpIntoImageView(getActivity(), filename, imageView);
						}
						progressbar.setVisibility(View.INVISIBLE);
					}
				}.execute();
			}
			else
				Utils.loadBmpIntoImageView(getActivity(), herb.infography, imageView);

		}
		else if (type.equals("herb") && section.equals(Constants.SECTIONS.get("herb")[0]))
		{
			final MyDataTypes.Herb herb =  (MyDataTypes.Herb) CurrentItem.getItem();

			// The list view is built in code rather than inflated, and the adapter gets a fresh
			// local list instead of the listItems field.
			final ListView list = new ListView(getActivity());
			final ArrayList<MyDataTypes.MyData> listItems = new ArrayList<MyDataTypes.MyData>();
			// Ids are split on commas, so "3,7,12" becomes ["3","7","12"]; listItems is handed to
			// the helper with those ids before the adapter wraps it.
			DatabaseHelper.getDbHelper(getActivity()).getProductsById(listItems, herb.relatedProductIds.split(","));
			final MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), listItems);
			list.setAdapter(adapter);
			view = list;
		}
		else if (section.equals(Constants.SECTIONS.get("disease")[1]))
		{
			final MyDataTypes.Disease disease =  (MyDataTypes.Disease) CurrentItem.getItem();
			view = inflater.inflate(R.layout.info_disease, null);
			((MyTextView)view.findViewById(R.id.title)).setText(disease.title);
			((MyTextView)view.findViewById(R.id.description)).setText(disease.info);
		}
		else if (type.equals("disease") && section.equals(Constants.SECTIONS.get("disease")[0]))
		{
			final MyDataTypes.Disease disease =  (MyDataTypes.Disease) CurrentItem.getItem();

			// Mirrors the herb related-products branch, reading the ids from the disease instead.
			final ListView list = new ListView(getActivity());
			final ArrayList<MyDataTypes.MyData> listItems = new ArrayList<MyDataTypes.MyData>();
			DatabaseHelper.getDbHelper(getActivity()).getProductsById(listItems, disease.relatedProductIds.split(","));
			final MyArrayAdapter adapter = new MyArrayAdapter(getActivity(), listItems);
			list.setAdapter(adapter);
			view = list;
		}
		else
		{
			// Any other section and type pair gets an empty placeholder, so onCreateView still
			// returns a non-null view.
			view = new View(getActivity());
		}

		return view;
	}
}
