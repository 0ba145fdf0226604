/*
 * Client binder proxy whose methods each write a context interface, a module name and version data
 * into the Parcel from E. Each then hands that Parcel with a fixed transaction code to C and wraps
 * the reply into a ModuleResult with StringFormatter.wrapBinder. A Parcel is read back
 * sequentially, so the write order in each method is the format the receiving side expects and
 * must not change.
 */
package app.dynamicloader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.engine.StringFormatter;

import com.google.android.gms.internal.common.zza;

import ib.d_2;
import parcels.ParcelUtils;
import remote.ModuleResult;

public final class DynamiteLoaderProxy extends zza {
    public final ModuleResult loadModule(d_2 ctx, String name, int version) throws RemoteException {
        // Writes in order: interface, name, version; transaction code 2.
        Parcel parcel = this.E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        parcel.writeInt(version);
        return StringFormatter.wrapBinder(this.C(2, parcel));
    }

    public final ModuleResult loadModuleWithFallback(d_2 ctx, String name, int version, d_2 remote) throws RemoteException {
        Parcel parcel = this.E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        parcel.writeInt(version);
        // The same three fields as loadModule, with the second interface appended after the
        // version; code 8.
        ParcelUtils.writeInterface(parcel, remote);
        return StringFormatter.wrapBinder(this.C(8, parcel));
    }

    public final ModuleResult loadLocalModule(d_2 ctx, String name, int version) throws RemoteException {
        Parcel parcel = this.E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        parcel.writeInt(version);
        return StringFormatter.wrapBinder(this.C(4, parcel));
    }

    public final ModuleResult loadRemoteModule(d_2 ctx, String name, boolean flag, long value) throws RemoteException {
        Parcel parcel = this.E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        // The boolean is sent as an int, 1 or 0, followed by the long; code 7.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(value);
        return StringFormatter.wrapBinder(this.C(7, parcel));
    }

    public DynamiteLoaderProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
    }
}
