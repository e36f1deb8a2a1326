/*
 * Stand-in for support-v4's DrawerLayout, which the served support-v4 r7 lacks: a frame whose
 * children with a layout_gravity are drawers, hidden until opened.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY)
				closeDrawer(child);
		}
	}

	public void openDrawer(View drawer) {
		// Shows at once; support-v4 slides it in with animation.
		drawer.setVisibility(VISIBLE);
		drawer.bringToFront();
	}

	public void closeDrawer(View drawer) {
		drawer.setVisibility(GONE);
	}

	public boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == VISIBLE;
	}
}
