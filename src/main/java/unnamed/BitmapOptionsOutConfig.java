/*
 * Writes the given Bitmap.Config directly into the outConfig field of the passed options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptionsOutConfig {

	public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config outConfig) {
		options.outConfig = outConfig;
	}
}
