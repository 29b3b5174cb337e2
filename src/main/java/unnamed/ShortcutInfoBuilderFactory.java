/*
 * Starts a ShortcutInfo.Builder for the given Context and the given shortcut id string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * Factory for ShortcutInfo.Builder.
 */
public abstract class ShortcutInfoBuilderFactory {

	public static ShortcutInfo.Builder create(Context context, String id) {
		return new ShortcutInfo.Builder(context, id);
	}
}
