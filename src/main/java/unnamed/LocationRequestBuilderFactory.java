/*
 * Starts a LocationRequest.Builder with the given update interval, measured in milliseconds.
 */
package unnamed;

import android.location.LocationRequest;

/**
 * Factory for LocationRequest.Builder.
 */
public abstract class LocationRequestBuilderFactory {

	public static LocationRequest.Builder create(long intervalMillis) {
		return new LocationRequest.Builder(intervalMillis);
	}
}
