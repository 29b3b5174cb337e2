/*
 * Starts a ContentInfo.Builder whose first values are taken from an existing ContentInfo payload.
 */
package unnamed;

import android.view.ContentInfo;

/**
 * Factory for ContentInfo.Builder.
 */
public abstract class ContentInfoBuilderFactory {

	public static ContentInfo.Builder create(ContentInfo payload) {
		return new ContentInfo.Builder(payload);
	}
}
