/*
 * Starts a Notification.MessagingStyle whose user on the device side is the given Person.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

/**
 * Factory for MessagingStyle.
 */
public abstract class MessagingStyleFactory {

	public static Notification.MessagingStyle create(Person user) {
		return new Notification.MessagingStyle(user);
	}
}
