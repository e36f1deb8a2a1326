package com.lanlatia.productsInfo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/**
 * Empty shadows that replace Robolectric's TabHost shadows, so the real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
