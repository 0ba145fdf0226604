/*
 * Lazily creates one shared instance bound to the application context, then reads strings from a
 * private shared-preferences file under a per-instance lock. getInstance holds the static
 * instanceLock while checking and creating, so concurrent first calls build a single instance.
 * getString serializes reads through the instance lock and returns null for absent keys.
 */
package app.auth2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPreferences instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    public SignInPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInPreferences getInstance(Context context) {
        Preconditions.checkNotNull(context);
        ReentrantLock reentrantLock = instanceLock;
        reentrantLock.lock();
        try {
            if (instance == null) {
                // The application context is stored rather than the caller's context, so the
                // singleton never holds on to an activity passed in.
                instance = new SignInPreferences(context.getApplicationContext());
            }
            SignInPreferences signInPreferences = instance;
            reentrantLock.unlock();
            return signInPreferences;
        } catch (Throwable th) {
            // Releases the static lock if construction throws, then rethrows; the normal path
            // unlocks before returning.
            instanceLock.unlock();
            throw th;
        }
    }

    public final String getString(String str) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return this.preferences.getString(str, null);
        } finally {
            reentrantLock.unlock();
        }
    }
}
