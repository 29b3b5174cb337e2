/*
 * Starts a Notification.BubbleMetadata.Builder that is tied to the given shortcut id string.
 */
package unnamed;

import android.app.Notification;

/**
 * Factory for BubbleMetadata.Builder with key.
 */
public abstract class BubbleMetadataKeyBuilderFactory {

	public static Notification.BubbleMetadata.Builder create(String key) {
		return new Notification.BubbleMetadata.Builder(key);
	}
}
