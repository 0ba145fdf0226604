/*
 * Names one option by a non-empty string key and pairs it with a default value and a KeyUpdater
 * that writes it into a digest. Identity rests on the key alone. Options uses Option as its map
 * key and fills keyBytes the first time a digest is updated.
 */
package image.options;

import app.measurement.AppLogger;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Option{

    /**
     * Used by of. Passed as the KeyUpdater, so AppLogger must implement that interface.
     */
    public static final AppLogger DEFAULT_UPDATER = new AppLogger(25);
    public final String key;
    public final Object value;
    public final KeyUpdater updater;

    // Filled lazily with the key's bytes when a digest is updated.
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable Object value, @NonNull KeyUpdater keygen){
        // TextUtils.isEmpty is true for both null and the empty string, so both are rejected.
        if(TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        updater = keygen;
    }

    /**
     * Returns an option with the given default value and the default key updater.
     */
    @NonNull
    public static Option of(@Nullable Object defaultValue, @NonNull String key){
        return new Option(key, defaultValue, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object o){
        // Only the key is compared. Two options with the same key but different defaults or
        // updaters count as the same map key.
        if(o instanceof Option){
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode(){
        return key.hashCode();
    }

    @Override
    public final String toString(){
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
