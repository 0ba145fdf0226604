package image.options;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Identifies an object by writing it into a message digest and through equals and hashCode.
 */
public interface Key{

    /**
     * Charset for turning string parts of a key into digest bytes, as Options does with option
     * names.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
