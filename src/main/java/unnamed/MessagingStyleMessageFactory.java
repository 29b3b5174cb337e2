/*
 * Builds a MessagingStyle.Message from its text, a timestamp in milliseconds and the Person who
 * sent it.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;

/**
 * Factory for MessagingStyle.Message.
 */
public abstract class MessagingStyleMessageFactory {

	public static Notification.MessagingStyle.Message create(CharSequence text, long timestamp, Person sender) {
		return new Notification.MessagingStyle.Message(text, timestamp, sender);
	}
}
