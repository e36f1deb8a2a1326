/*
 * A Button that applies the app's custom font and centred gravity in each of its three
 * constructors, so it looks the same whichever way it is created.
 */
package com.lanlatia.productsInfo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

public class MyButton extends Button {

	public MyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeface(Utils.getCustomFont(context));
		setGravity(Gravity.CENTER);
	}
	
	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(Utils.getCustomFont(context));
		setGravity(Gravity.CENTER);
	}

	public MyButton(Context context) {
		super(context);
		setTypeface(Utils.getCustomFont(context));
		setGravity(Gravity.CENTER);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
	}

	
}
