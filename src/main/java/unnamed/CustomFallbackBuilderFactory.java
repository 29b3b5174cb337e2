/*
 * Starts a Typeface.CustomFallbackBuilder with the given FontFamily as its first fallback entry.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

/**
 * Factory for Typeface.CustomFallbackBuilder.
 */
public abstract class CustomFallbackBuilderFactory {

	public static Typeface.CustomFallbackBuilder create(FontFamily family) {
		return new Typeface.CustomFallbackBuilder(family);
	}
}
