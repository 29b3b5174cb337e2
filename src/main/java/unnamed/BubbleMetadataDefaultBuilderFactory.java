/*
 * Returns a Notification.BubbleMetadata.Builder made by its no-argument constructor.
 */
package unnamed;

import android.app.Notification;

public abstract class BubbleMetadataDefaultBuilderFactory {

	public static Notification.BubbleMetadata.Builder create() {
		return new Notification.BubbleMetadata.Builder();
	}
}
