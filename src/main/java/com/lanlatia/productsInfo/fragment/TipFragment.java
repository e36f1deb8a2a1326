/*
 * Shows one tip, chosen by the INDEX argument from Utils.tips, as centred white text in a view
 * built in code; a missing INDEX reads as 0.
 */
package com.lanlatia.productsInfo.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.productsInfo.MyTextView;
import com.lanlatia.productsInfo.Utils;

public final class TipFragment extends Fragment
{
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		final int index = getArguments().getInt("com.lanlatia.productsInfo.INDEX");

		final MyTextView tip= new MyTextView(getActivity());
		tip.setGravity(Gravity.CENTER);
		// Size is in density-independent pixels, so the text keeps its physical size across
		// screens, and line spacing is 1.2 times normal.
		tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tip.setLineSpacing(0, 1.2f);
		tip.setTextColor(Color.WHITE);
		tip.setText(Utils.tips.get(index));
		return tip;
	}


}
