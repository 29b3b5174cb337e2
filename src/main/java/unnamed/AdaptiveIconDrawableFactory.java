/*
 * Wraps the two given drawables in a new AdaptiveIconDrawable, with the first argument as the
 * background layer and the second as the foreground layer.
 */
package unnamed;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/**
 * Factory for AdaptiveIconDrawable.
 */
public abstract class AdaptiveIconDrawableFactory {

	public static AdaptiveIconDrawable create(Drawable backgroundDrawable, Drawable foregroundDrawable) {
		return new AdaptiveIconDrawable(backgroundDrawable, foregroundDrawable);
	}
}
