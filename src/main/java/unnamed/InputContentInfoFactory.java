/*
 * Builds an InputContentInfo that pairs a content Uri with its ClipDescription and adds a link
 * Uri, passing all three through exactly as given.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Factory for InputContentInfo.
 */
public abstract class InputContentInfoFactory {

	public static InputContentInfo create(Uri contentUri, ClipDescription description, Uri linkUri) {
		return new InputContentInfo(contentUri, description, linkUri);
	}
}
