/*
 * Answers SearchManager's searchable-activity lookup under Robolectric by reading the manifest the
 * way the platform does. It reads the application's default_searchable meta-data, resolves that
 * name to an activity in the app's own package, and parses that activity's searchable meta-data
 * into a SearchableInfo.
 */
package com.lanlatia.productsInfo;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Robolectric's SearchManager knows no searchable activity; this one finds it as the platform
 * does: the application's default_searchable, and that activity's searchable meta-data.
 */
@Implements(SearchManager.class)
public class SearchableShadow {

	@Implementation
	protected SearchableInfo getSearchableInfo(ComponentName launcher) throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		PackageManager pm = ctx.getPackageManager();
		String name = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA).metaData
				.getString("android.app.default_searchable");
		ActivityInfo searchable = pm.getActivityInfo(
				new ComponentName(ctx.getPackageName(), ctx.getPackageName() + name), PackageManager.GET_META_DATA);
		// Reaches the platform's own searchable-meta-data parser through reflection, since that
		// method is not part of the public API.
		return ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
				ClassParameter.from(Context.class, ctx), ClassParameter.from(ActivityInfo.class, searchable),
				ClassParameter.from(int.class, 0));
	}
}
