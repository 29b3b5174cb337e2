/*
 * Starts a Typeface.Builder that reads its font data from the given open FileDescriptor.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.FileDescriptor;

/**
 * Factory for Typeface.Builder with FileDescriptor.
 */
public abstract class FileDescriptorTypefaceBuilderFactory {

	public static Typeface.Builder create(FileDescriptor file) {
		return new Typeface.Builder(file);
	}
}
