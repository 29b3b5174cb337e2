/*
 * Starts a Notification.Builder tied to the given Context and to the notification channel with the
 * given id.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * Factory for Notification.Builder.
 */
public abstract class NotificationBuilderFactory {

	public static Notification.Builder create(Context context, String channelId) {
		return new Notification.Builder(context, channelId);
	}
}
