/*
 * Binder proxy with two calls that write an identical Parcel: context interface, name, version,
 * then a second interface. They differ only in the transaction code, 2 or 3, passed to C, and each
 * reply is wrapped into a ModuleResult by StringFormatter.wrapBinder.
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

public final class DynamiteLoaderProxyV2 extends zza {
    public final ModuleResult loadModuleChecked(d_2 ctx, String name, int version, d_2 remote)
            throws RemoteException {
        Parcel parcel = E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        parcel.writeInt(version);
        // The second interface goes last, because the receiving side reads the fields in this same
        // order.
        ParcelUtils.writeInterface(parcel, remote);
        return StringFormatter.wrapBinder(C(2, parcel));
    }

    public final ModuleResult loadModuleLatest(d_2 ctx, String name, int version, d_2 remote)
            throws RemoteException {
        Parcel parcel = E();
        ParcelUtils.writeInterface(parcel, ctx);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelUtils.writeInterface(parcel, remote);
        return StringFormatter.wrapBinder(C(3, parcel));
    }

    public DynamiteLoaderProxyV2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor);
    }
}
