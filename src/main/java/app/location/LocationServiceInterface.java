/*
 * Declares no members of its own: ListenerHolder instances are stored under this IInterface type
 * and cast back wherever they are used.
 */
package app.location;

import android.os.IInterface;

public interface LocationServiceInterface extends IInterface {
}
