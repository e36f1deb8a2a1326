package com.lanlatia.productsInfo;

import android.support.v7.app.ActionBarActivity;

/**
 * Base of every screen with the app's action bar.
 */
public abstract class BaseActivity extends ActionBarActivity {
}
