/*
 * Encodes an object into a file under the given Options, returning a boolean result.
 */
package image.options;

import androidx.annotation.NonNull;

import java.io.File;

public interface TypeConverter{
	boolean encode(@NonNull Object data, @NonNull File file, @NonNull Options options);
}
