/*
 * Marker interface extending IInterface, implemented by the service proxy and stub.
 */
package app.ipc;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
