/*
 * Builds a LocusId that carries the given id string, making a new object on each call.
 */
package unnamed;

import android.content.LocusId;

public abstract class LocusIdFactory {

	public static LocusId create(String id) {
		return new LocusId(id);
	}
}
