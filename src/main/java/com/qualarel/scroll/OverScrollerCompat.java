/*
 * Reads an OverScroller's current velocity where the platform provides it, and returns 0 on
 * releases before Ice Cream Sandwich.
 */
package com.qualarel.scroll;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.OverScroller;

public class OverScrollerCompat {

	private OverScrollerCompat() {
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public static float getCurrVelocity(OverScroller overScroller) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
				? overScroller.getCurrVelocity()
				: 0;
	}
}
