/*
 * Builds a RemoteAction from an icon, a title, a content description and the PendingIntent that
 * the action fires, taken in that argument order.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

/**
 * Factory for RemoteAction.
 */
public abstract class RemoteActionFactory {

	public static RemoteAction create(Icon icon, CharSequence title, CharSequence contentDescription, PendingIntent intent) {
		return new RemoteAction(icon, title, contentDescription, intent);
	}
}
