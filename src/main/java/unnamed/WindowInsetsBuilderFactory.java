/*
 * Returns an empty WindowInsets.Builder made by its no-argument constructor.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Factory for WindowInsets.Builder.
 */
public abstract class WindowInsetsBuilderFactory {

	public static WindowInsets.Builder create() {
		return new WindowInsets.Builder();
	}
}
