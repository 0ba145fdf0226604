/*
 * Adds an encode-strategy query, read from Options, to file encoding.
 */
package image.options;

import androidx.annotation.NonNull;

public interface Encoder extends TypeConverter{

    int getEncodeStrategy(@NonNull final Options options);
}
