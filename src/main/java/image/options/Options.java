/*
 * Holds option values keyed by Option and acts as a Key. getOptionValue falls back to the option's
 * own default, and updateDiskCacheKey writes every stored pair into a MessageDigest through each
 * option's KeyUpdater. Equality and hashing come from the value map.
 */
package image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

public final class Options implements Key{

    /**
     * ArrayMap keeps entries in order of key hash codes, so iteration follows the key strings'
     * hashes rather than insertion order.
     */
    public final ArrayMap values = new ArrayMap(0);

    /**
     * Returns the value set for the given {@link Option}, or the option's default value if none is set.
     */
    @Nullable
    public final Object getOptionValue(@NonNull Option option){
        // containsKey is checked first, so a null stored explicitly is returned as null instead of
        // being replaced by the default.
        return values.containsKey(option) ? values.get(option) : option.value;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest){
        for(int i = 0; i < values.size(); i++){
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyUpdater updater = option.updater;
            // The cached bytes live on the shared Option. A second thread repeating the fill
            // writes identical contents, so the result is the same either way.
            if(option.keyBytes == null){
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @Override
    public final boolean equals(Object o){
        if(o instanceof Options){
            Options other = (Options) o;
            return values.equals(other.values);
        }

        return false;
    }

    @Override
    public final int hashCode(){
        return values.hashCode();
    }

    @Override
    public final String toString(){
        return "Options{" + "values=" + values + '}';
    }
}
