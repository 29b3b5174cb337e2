/*
 * Assigns the given int to layoutInDisplayCutoutMode on the passed window layout params.
 */
package unnamed;

import android.view.WindowManager;

public abstract class LayoutParamsCutoutMode {

	public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int cutoutMode) {
		layoutParams.layoutInDisplayCutoutMode = cutoutMode;
	}
}
