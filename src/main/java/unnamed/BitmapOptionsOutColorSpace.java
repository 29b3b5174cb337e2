/*
 * Writes the given ColorSpace directly into the outColorSpace field of the passed decoding
 * options.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsOutColorSpace {

	public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
		options.outColorSpace = outColorSpace;
	}
}
