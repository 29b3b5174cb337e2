/*
 * Builds a CursorWindow with the given name and a capacity equal to the given number of bytes.
 */
package unnamed;

import android.database.CursorWindow;

/**
 * Factory for CursorWindow.
 */
public abstract class CursorWindowFactory {

	public static CursorWindow create(String name, long windowSizeBytes) {
		return new CursorWindow(name, windowSizeBytes);
	}
}
