/*
 * Stores the given ColorSpace as inPreferredColorSpace on the passed options, the field that
 * decoding reads as input.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsPreferredColorSpace {

	public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace preferredColorSpace) {
		options.inPreferredColorSpace = preferredColorSpace;
	}
}
