/*
 * Starts a Font.Builder that loads the font resource with the given id from the passed Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.fonts.Font;

/**
 * Factory for Font.Builder with Resources.
 */
public abstract class ResourceFontBuilderFactory {

	public static Font.Builder create(Resources res, int resId) {
		return new Font.Builder(res, resId);
	}
}
