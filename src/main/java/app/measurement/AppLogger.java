package app.measurement;

import androidx.annotation.NonNull;

import image.options.KeyUpdater;

import java.security.MessageDigest;

/**
 * Shared helper object whose role is picked by kind. Kind 25 is the key updater of options made
 * with Option.of: such options take part in equality and the in-memory key only, so nothing is
 * written into the disk cache digest.
 */
public final class AppLogger implements KeyUpdater {
    public final int kind;

    public AppLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(@NonNull byte[] key, Object value, @NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
