/*
 * Builds a FontStyle from a numeric weight and a slant value, both passed through unchanged.
 */
package unnamed;

import android.graphics.fonts.FontStyle;

/**
 * Factory for FontStyle.
 */
public abstract class FontStyleFactory {

	public static FontStyle create(int weight, int slant) {
		return new FontStyle(weight, slant);
	}
}
