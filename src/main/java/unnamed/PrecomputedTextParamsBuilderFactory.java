/*
 * Starts a PrecomputedText.Params.Builder from a TextPaint, which supplies the base text styling
 * for the parameters.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Factory for PrecomputedText.Params.Builder.
 */
public abstract class PrecomputedTextParamsBuilderFactory {

	public static PrecomputedText.Params.Builder create(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}
}
