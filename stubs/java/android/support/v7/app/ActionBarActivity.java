/*
 * Stand-in for appcompat-v7's ActionBarActivity, which no registry here serves: a support-v4
 * FragmentActivity whose support action bar works over the platform action bar.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

	private ActionBar mSupportActionBar;

	public ActionBar getSupportActionBar() {
		if (mSupportActionBar == null && getActionBar() != null)
			mSupportActionBar = new ActionBar(getActionBar());
		return mSupportActionBar;
	}
}
