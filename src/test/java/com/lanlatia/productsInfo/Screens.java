package com.lanlatia.productsInfo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Test helpers: starting activities as the app starts them, and reading what a screen shows.
 */
final class Screens {

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		// setup creates, starts and resumes the activity and makes it visible.
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		// Runs posted work so the screen is settled before the test reads it.
		idle();
		return started;
	}

	/**
	 * Starts the activity that from asked for last, as the system would.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from, Class<T> expected) throws ClassNotFoundException {
		// Consumes the intent, so each call takes the next started activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		if (!intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName());
		return start(expected, intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The texts of the shown, non-empty text views under root, in layout order.
	 */
	static ArrayList<String> texts(View root) {
		ArrayList<String> texts = new ArrayList<String>();
		// Hidden or gone views, and all views under them, are left out.
		if (root.getVisibility() != View.VISIBLE)
			return texts;
		if (root instanceof TextView && ((TextView) root).length() > 0)
			texts.add(((TextView) root).getText().toString());
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
		return texts;
	}

	/**
	 * The page that the pager shows.
	 */
	static View page(ViewPager pager) {
		// Robolectric draws nothing, so the pager's scroll is finished here, as a draw would.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pager.computeScroll();
		// Page i sits at i times the pager width, with no page margin; e.g. page 1 of a 480-pixel
		// pager has left 480.
		for (int i = 0; i < pager.getChildCount(); i++)
			if (pager.getChildAt(i).getLeft() == pager.getScrollX())
				return pager.getChildAt(i);
		throw new AssertionError("no page shown");
	}

	/**
	 * The first view of type under root, root included.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		// Depth first, children in order, so the match is the first in layout order.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static ListView list(View root) {
		return find(root, ListView.class);
	}

	static View button(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches case-insensitively on contained text, and the first match is used.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertNotNull("no view with " + text, found.isEmpty() ? null : found.get(0));
		return found.get(0);
	}
}
