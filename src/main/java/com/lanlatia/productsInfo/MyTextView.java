/*
 * A TextView that sets the app's custom font in all three constructors, so instances inflated from
 * layouts also get it.
 */
package com.lanlatia.productsInfo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Utils.getCustomFont(context));
	}
	
	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Utils.getCustomFont(context));
	}

	public MyTextView(Context context) {
		super(context);
		setTypeface(Utils.getCustomFont(context));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
