package com.lanlatia.productsInfo.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.lanlatia.productsInfo.MyTextView;
import com.lanlatia.productsInfo.Utils;

/**
 * Shows one tip, chosen by the INDEX argument, as centred white text.
 */
public final class TipFragment extends Fragment
{
	@Override
	public View onCreateView$469ccb8a( final LayoutInflater inflater )
	{
		// INDEX must be a valid position in Utils.tips, or get throws.
		final int index = mArguments.getInt("com.lanlatia.productsInfo.INDEX");

		final MyTextView tip= new MyTextView(mActivity);
		tip.setGravity(Gravity.CENTER);
		// Size is given in dip so the text scales with screen density.
		tip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		tip.setLineSpacing(0, 1.2f);
		tip.setTextColor(Color.WHITE);
		tip.setText(Utils.tips.get(index));
		return tip;
	}


}
