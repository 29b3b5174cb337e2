/*
 * Builds a NotificationChannelGroup from a string id and a name that is shown to the user.
 */
package unnamed;

import android.app.NotificationChannelGroup;

/**
 * Factory for NotificationChannelGroup.
 */
public abstract class NotificationChannelGroupFactory {

	public static NotificationChannelGroup create(String id, CharSequence name) {
		return new NotificationChannelGroup(id, name);
	}
}
