/*
 * Receives RemoteCallback transactions on the Binder side. onTransact checks the interface token
 * for call codes and answers the descriptor query. For codes 2 through 8 it reads each call's
 * arguments off the parcel and returns true. Codes 4, 5 and 7 write a no-exception header to the
 * reply, and 7 also writes an int; the other handled codes leave the reply empty. Any other code
 * falls through to Binder's default handling.
 */
package app.browser;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.network.ParcelUtils;

import remote.RemoteCallback;

public final class RemoteStub extends Binder implements RemoteCallback
{
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply,
            int flags) throws RemoteException {
        String descriptor = RemoteCallback.DESCRIPTOR;
        // enforceInterface throws if the caller's token does not match the descriptor.
        // INTERFACE_TRANSACTION lies outside the call range, so it skips this check and is
        // answered just below.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }
        switch (code) {
            case 2:
                // Reads must follow the writer's order exactly: an int, then a nullable Bundle.
                int intValue = data.readInt();
                android.os.Bundle intExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                return true;
            case 3:
                String stringValue = data.readString();
                android.os.Bundle stringExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                return true;
            case 4:
                android.os.Bundle extras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                reply.writeNoException();
                return true;
            case 5:
                String text = data.readString();
                android.os.Bundle textExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                reply.writeNoException();
                return true;
            case 6:
                // The order here is int, nullable Uri, int, nullable Bundle; reading the fields
                // out of order would misalign every field after it.
                int firstInt = data.readInt();
                android.net.Uri uri = (android.net.Uri)ParcelUtils.readNullable(data, Uri.CREATOR); 
                int secondInt = data.readInt();
                android.os.Bundle uriExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                return true;
            case 7:
                String name = data.readString();
                android.os.Bundle nameExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                reply.writeNoException();
                // After the no-exception header, the caller reads this int as the call's result,
                // which here is 0.
                reply.writeInt(0);
                return true;
            case 8:
                int firstValue = data.readInt();
                int secondValue = data.readInt();
                android.os.Bundle valueExtras = (android.os.Bundle)ParcelUtils.readNullable(data, Bundle.CREATOR); 
                return true;
        }
        // Code 1, and any code outside 2 to 8 other than the interface query, goes to
        // Binder.onTransact. That method handles system codes such as dump and returns false for
        // unknown ones.
        return super.onTransact(code, data, reply, flags);
    }
}
