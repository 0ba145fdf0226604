/*
 * Binder proxy whose interface descriptor is fixed to the fused location provider callback name,
 * the same string StatusStub registers.
 */
package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class FusedLocationCallbackProxy extends zza implements FusedLocationCallback {
    public FusedLocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
