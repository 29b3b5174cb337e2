/*
 * Returns a new PictureInPictureParams.Builder made with no arguments.
 */
package unnamed;

import android.app.PictureInPictureParams;

public abstract class PictureInPictureParamsBuilderFactory {

	public static PictureInPictureParams.Builder create() {
		return new PictureInPictureParams.Builder();
	}
}
