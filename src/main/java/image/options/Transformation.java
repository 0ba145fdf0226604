/*
 * Decodes data of any type into a Glide Resource at a requested width and height, with handles
 * reporting whether the given data and Options are accepted.
 */
package image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface Transformation{

    Resource decode(@NonNull Object data, int width, int height, @NonNull Options options) throws IOException;

    boolean handles(@NonNull Object data, @NonNull Options options) throws IOException;
}
