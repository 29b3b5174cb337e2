/*
 * Returns an empty Person.Builder made by its no-argument constructor.
 */
package unnamed;

import android.app.Person;

/**
 * Factory for Person.Builder.
 */
public abstract class PersonBuilderFactory {

	public static Person.Builder create() {
		return new Person.Builder();
	}
}
