/*
 * Builds a FileSystemLoopException whose message names the given file.
 */
package unnamed;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopExceptionFactory {

	public static FileSystemLoopException create(String file) {
		return new FileSystemLoopException(file);
	}
}
