package image.options;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Writes an option's key bytes and value into a message digest.
 */
public interface KeyUpdater{
	/**
	 * key holds the option name encoded with Key.CHARSET, which is how Options calls it.
	 */
	void update(@NonNull byte[] key, Object value, @NonNull MessageDigest messageDigest);
}
