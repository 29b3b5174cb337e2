/*
 * Provides a warmUp method with an empty body, so calling it has no effect.
 */
package unnamed;

public abstract class NoOpWarmer {

	public static void warmUp() {
	}
}
