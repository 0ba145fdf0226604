package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

/**
 * Generic proxy whose interface descriptor and type are supplied by the caller.
 */
public final class BinderProxy extends F_2 {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
