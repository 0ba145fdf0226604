/*
 * Builds the zza base from a remote IBinder and its interface descriptor string.
 */
package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class BinderProxy extends zza {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str);
    }
}
