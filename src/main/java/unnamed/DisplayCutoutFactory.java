/*
 * Builds a DisplayCutout from a safe-inset Rect and a raw-typed List of bounding rectangles.
 */
package unnamed;

import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

/**
 * Factory for DisplayCutout.
 */
public abstract class DisplayCutoutFactory {

	public static DisplayCutout create(Rect safeInsets, List boundingRects) {
		return new DisplayCutout(safeInsets, boundingRects);
	}
}
