/*
 * Starts a FontFamily.Builder with the given Font as its first member.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

/**
 * Factory for FontFamily.Builder.
 */
public abstract class FontFamilyBuilderFactory {

	public static FontFamily.Builder create(Font font) {
		return new FontFamily.Builder(font);
	}
}
