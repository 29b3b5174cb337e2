/*
 * Builds a new AccessibilityEvent with its no-argument constructor on each call.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public abstract class AccessibilityEventFactory {

	public static AccessibilityEvent create() {
		return new AccessibilityEvent();
	}
}
