/*
 * Returns a new, empty ResourcesLoader made by its no-argument constructor.
 */
package unnamed;

import android.content.res.loader.ResourcesLoader;

/**
 * Factory for ResourcesLoader.
 */
public abstract class ResourcesLoaderFactory {

	public static ResourcesLoader create() {
		return new ResourcesLoader();
	}
}
