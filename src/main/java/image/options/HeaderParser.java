/*
 * Reads image header data from either an InputStream or a ByteBuffer: getType reports the image
 * type, while parse and getOrientation return an int. Both int methods also take a Glide ArrayPool
 * of byte arrays, and every method may throw IOException.
 */
package image.options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface HeaderParser{

    ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    int parse(InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException;

    ImageHeaderParser.ImageType getType(@NonNull final ByteBuffer byteBuffer) throws IOException;

    int getOrientation(@NonNull final ByteBuffer byteBuffer, @NonNull final ArrayPool byteArrayPool) throws IOException;

}
