/*
 * Shows the about-us layout under the home screen's colour and icon, with its Farsi and English
 * titles, and highlights drawer row 6.
 */
package com.lanlatia.productsInfo;

import android.os.Bundle;

/**
 * A page of text about the company.
 */
public class AboutUsActivity extends CategoryActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupActionBar(R.color.action_bar_home, R.drawable.ic_actionbar_home, getString(R.string.about_us_fa),
				getString(R.string.about_us_en));
		setContent(R.layout.activity_about_us, 6);
	}
}
