/*
 * Builds a DisplayCutout from safe insets, four edge bounding rectangles in left, top, right and
 * bottom order, and a final set of waterfall insets.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

/**
 * Factory for DisplayCutout.
 */
public abstract class DisplayCutoutSafeInsetsFactory {

	public static DisplayCutout create(Insets insets, Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom, Insets waterfallInsets) {
		return new DisplayCutout(insets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets);
	}
}
