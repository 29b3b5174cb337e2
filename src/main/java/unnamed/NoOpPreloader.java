/*
 * Provides a preload method with an empty body, so calling it has no effect.
 */
package unnamed;

public abstract class NoOpPreloader {

	public static void preload() {
	}
}
