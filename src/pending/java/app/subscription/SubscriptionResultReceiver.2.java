// Rest of app.subscription.SubscriptionResultReceiver (src/main/java/app/subscription/SubscriptionResultReceiver.java): kind 2, the Google Play services package update, over that library's internal dialog classes (M_2, v_2, w_2), which are not in the build. These lines go back into that class as those classes come in.

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import com.google.android.gms.common.api.internal.M_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.api.internal.w_2;

    /**
     * This constructor fixes kind 2 and leaves listener null until a context is stored.
     */
    public SubscriptionResultReceiver(v_2 owner) {
        this.kind = 2;
        this.owner = owner;
    }

            default:
                // Any kind other than 0 or 1 lands here; the intent must be non-null, because it
                // is dereferenced without a check.
                Uri data = intent.getData();
                // Reacts only when the package in the data URI is Google Play services; other
                // package broadcasts are ignored.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    v_2 dialogHolder = (v_2) this.owner;
                    w_2 callback = (w_2) ((M_2) dialogHolder.e).f;
                    callback.e.set(null);
                    Handler handler = callback.i.n;
                    handler.sendMessage(handler.obtainMessage(3));
                    // Dismissing only when showing avoids acting on a dialog that is already
                    // closed.
                    Dialog dialog = (Dialog) dialogHolder.d;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Synchronized so that unregistering and clearing the stored context happen
                    // once, even if broadcasts race.
                    synchronized (this) {
                        Context context2 = (Context) this.listener;
                        if (context2 != null) {
                            context2.unregisterReceiver(this);
                        }
                        this.listener = null;
                    }
                    return;
                }
                return;
