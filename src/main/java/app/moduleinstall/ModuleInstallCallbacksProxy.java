/*
 * Builds a zza subclass from a binder and a descriptor string, handing both straight to the
 * superclass constructor.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

public final class ModuleInstallCallbacksProxy extends zza {
    public ModuleInstallCallbacksProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
    }
}
