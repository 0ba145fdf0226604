/*
 * Each run writes its boolean to app preferences under a fixed key.
 */
package app.terms;

import writer.AppPreferences;

public final class FlagSubmitRunnable implements Runnable {
    public final boolean enabled;

    public FlagSubmitRunnable(boolean z) {
        this.enabled = z;
    }

    @Override
    public final void run() {
        AppPreferences.instance.putBoolean("tnipekaf", enabled);
    }
}
