/*
 * Builds a DisplayCutout from Insets plus one bounding Rect for each screen edge, passed in left,
 * top, right and bottom order, with the deprecation warning for this constructor suppressed.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

/**
 * Factory for DisplayCutout.
 */
public abstract class DisplayCutoutInsetsFactory {

	@SuppressWarnings("deprecation")
	public static DisplayCutout create(Insets safeInsets, Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom) {
		return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom);
	}
}
