/*
 * Builds an EdgeEffect bound to the given Context, with its attributes taken from the supplied
 * AttributeSet.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Factory for EdgeEffect.
 */
public abstract class EdgeEffectFactory {

	public static EdgeEffect create(Context context, AttributeSet attrs) {
		return new EdgeEffect(context, attrs);
	}
}
