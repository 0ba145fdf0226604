package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.F_2;

/**
 * Client-side binder proxy; binder, descriptor and code all go to the superclass.
 */
public final class ModuleInstallCallbacksProxy extends F_2 {
    public ModuleInstallCallbacksProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
