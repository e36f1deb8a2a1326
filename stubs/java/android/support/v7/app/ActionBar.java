/*
 * Stand-in for appcompat-v7's ActionBar, which no registry here serves: the members the app calls,
 * handed on to the platform action bar.
 */
package android.support.v7.app;

import android.view.View;

public class ActionBar {

	private final android.app.ActionBar mBar;

	ActionBar(android.app.ActionBar bar) {
		mBar = bar;
	}

	public void setDisplayShowHomeEnabled(boolean show) {
		mBar.setDisplayShowHomeEnabled(show);
	}

	public void setDisplayShowTitleEnabled(boolean show) {
		mBar.setDisplayShowTitleEnabled(show);
	}

	public void setDisplayHomeAsUpEnabled(boolean show) {
		mBar.setDisplayHomeAsUpEnabled(show);
	}

	public void setDisplayShowCustomEnabled(boolean show) {
		mBar.setDisplayShowCustomEnabled(show);
	}

	public void setCustomView(View view) {
		mBar.setCustomView(view);
	}
}
