/*
 * Base broadcast receiver whose subclasses share static state: an int-keyed SparseArray of
 * listeners and a counter starting at 1.
 */
package app.receiver2;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverRegistry extends BroadcastReceiver {

    public static final SparseArray listeners = new SparseArray<>();
    public static int requestCounter = 1;
}
