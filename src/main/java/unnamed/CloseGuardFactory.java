/*
 * Builds a new android.util.CloseGuard with no arguments on each call.
 */
package unnamed;

import android.util.CloseGuard;

/**
 * Factory for CloseGuard.
 */
public abstract class CloseGuardFactory {

	public static CloseGuard create() {
		return new CloseGuard();
	}
}
