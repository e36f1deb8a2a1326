package com.lanlatia.productsInfo;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Empty shadows that replace Robolectric's TabHost shadows, so the real TabHost runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	/**
	 * Empty as well, so the real TabSpec code runs too.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}
}
