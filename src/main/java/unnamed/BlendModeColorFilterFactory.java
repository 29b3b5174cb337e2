/*
 * Creates a BlendModeColorFilter that applies the given color int with the given blend mode,
 * returning a new instance on each call.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Factory for BlendModeColorFilter.
 */
public abstract class BlendModeColorFilterFactory {

	public static BlendModeColorFilter create(int color, BlendMode mode) {
		return new BlendModeColorFilter(color, mode);
	}
}
