/*
 * Builds a FileSystemException that names only the given file, with no other file and no reason.
 */
package unnamed;

import java.nio.file.FileSystemException;

public abstract class FileSystemExceptionFactory {

	public static FileSystemException create(String file) {
		return new FileSystemException(file);
	}
}
