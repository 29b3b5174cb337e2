/*
 * Starts a Notification.BubbleMetadata.Builder from the given PendingIntent and Icon, and returns
 * it unbuilt so that more settings can be added.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

/**
 * Factory for BubbleMetadata.Builder.
 */
public abstract class BubbleMetadataBuilderFactory {

	public static Notification.BubbleMetadata.Builder create(PendingIntent intent, Icon icon) {
		return new Notification.BubbleMetadata.Builder(intent, icon);
	}
}
