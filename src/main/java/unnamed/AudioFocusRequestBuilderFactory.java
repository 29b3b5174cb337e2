/*
 * Returns a new, unbuilt AudioFocusRequest.Builder seeded with the given focus-gain value.
 */
package unnamed;

import android.media.AudioFocusRequest;

/**
 * Factory for AudioFocusRequest.Builder.
 */
public abstract class AudioFocusRequestBuilderFactory {

	public static AudioFocusRequest.Builder create(int focusGain) {
		return new AudioFocusRequest.Builder(focusGain);
	}
}
