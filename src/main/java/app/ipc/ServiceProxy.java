/*
 * Wraps a remote IBinder and makes synchronous calls through it, returning the reply Parcel after
 * rethrowing any exception the remote side wrote into it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("WeakerAccess")
public final class ServiceProxy implements ServiceInterface, IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder binder){
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() { return binder; }

    /**
     * Always recycles data; the caller owns the returned reply, which is recycled here instead
     * when the call fails.
     */
    public Parcel transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
