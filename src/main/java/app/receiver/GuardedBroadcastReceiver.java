/*
 * Abstract broadcast receiver base holding an atomic registration flag that starts false and is
 * shared with subclasses.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GuardedBroadcastReceiver extends BroadcastReceiver {
    public final AtomicBoolean registered = new AtomicBoolean(false);

    public GuardedBroadcastReceiver() {
    }
}
