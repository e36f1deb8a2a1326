/*
 * Shows a catalog list for the TYPE, SUB_TYPE and CATEGORY in the fragment arguments and opens
 * ItemViewActivity when a row is tapped. The listItems field backs the adapter and is also read by
 * the click handler, so a tapped position indexes straight into it.
 */
package com.lanlatia.productsInfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanlatia.productsInfo.CurrentItem;
import com.lanlatia.productsInfo.DatabaseHelper;
import com.lanlatia.productsInfo.ItemViewActivity;
import com.lanlatia.productsInfo.MyDataTypes;
import com.lanlatia.productsInfo.adapter.MyArrayAdapter;

import java.util.ArrayList;

public final class MyListFragment extends Fragment
{
	ArrayList<MyDataTypes.MyData> listItems = new ArrayList<MyDataTypes.MyData>();
	MyArrayAdapter adapter;

	private int category;
	private String type;
	private int subType;


	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final Bundle b = getArguments();
		type = b.getString("com.lanlatia.productsInfo.TYPE");
		subType = b.getInt("com.lanlatia.productsInfo.SUB_TYPE");
		category = b.getInt("com.lanlatia.productsInfo.CATEGORY");

		final ListView list = new ListView(getActivity());
		// The adapter and the click handler must share this same listItems object, or a tapped
		// position would point into a different list.
		adapter = new MyArrayAdapter(getActivity(), listItems);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener(){@Override public void onItemClick(AdapterView<?> l, View v, int position, long id){

			final MyDataTypes.MyData item =  listItems.get(position);
			// The tapped item is stored in CurrentItem before the activity starts, because
			// MyItemFragment reads it back through getItem rather than from the intent.
			CurrentItem.setItem(item);

			final Intent intent = new Intent(getActivity(), ItemViewActivity.class);
			intent.putExtra("com.lanlatia.productsInfo.TYPE", item.type);
			intent.putExtra("com.lanlatia.productsInfo.SUB_TYPE", item.subType);
			intent.putExtra("com.lanlatia.productsInfo.ITEM_POSITION", position);
			startActivity(intent);
		}});

		// the sub type only applies to products
		DatabaseHelper.getDbHelper(getActivity()).getCatalogAndUpdateList(adapter, listItems, type, type.equals("product") ? subType : 0, category);
		return list;
	}
}
