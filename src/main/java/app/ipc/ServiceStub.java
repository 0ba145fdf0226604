/*
 * Abstract Binder base for the service interface, with zero as its default transaction code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {
    public static final int defaultCode = 0;
}
