/*
 * Starts a WindowInsets.Builder whose values are filled in from an existing WindowInsets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderFromInsetsFactory {

	public static WindowInsets.Builder create(WindowInsets insets) {
		return new WindowInsets.Builder(insets);
	}
}
