/*
 * Overwrites the colorMode field of the given Configuration with the raw int that is passed in.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class ConfigurationColorMode {

	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}
}
