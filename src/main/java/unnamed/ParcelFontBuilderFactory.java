/*
 * Starts a Font.Builder that reads its font data from the given ParcelFileDescriptor.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

/**
 * Factory for Font.Builder with ParcelFileDescriptor.
 */
public abstract class ParcelFontBuilderFactory {

	public static Font.Builder create(ParcelFileDescriptor file) {
		return new Font.Builder(file);
	}
}
