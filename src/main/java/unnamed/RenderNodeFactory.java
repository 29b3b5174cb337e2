/*
 * Builds a RenderNode labelled with the given name.
 */
package unnamed;

import android.graphics.RenderNode;

/**
 * Factory for RenderNode.
 */
public abstract class RenderNodeFactory {

	public static RenderNode create(String name) {
		return new RenderNode(name);
	}
}
