package app.subscription;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel;
import com.google.android.gms.common.api.internal.M_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.common.api.internal.w_2;

import errors.ErrorCode;
import errors.ServerError;

import kotlin.jvm.functions.Function1;

import app.ui2.SessionManager2;

import app.dialog.ContextUtilsKt;

/**
 * One receiver class serves three broadcasts; kind selects which branch of onReceive runs and how
 * listener and owner are cast.
 */
public final class SubscriptionResultReceiver extends BroadcastReceiver {
    // 0: add-pay-method view model result, 1: callback result, 2: Google Play services package update
    public final int kind;
    // Error callback for kinds 0 and 1, registered context for kind 2
    public Object listener;
    public final Object owner;

    public SubscriptionResultReceiver(int kind, Object owner, Function1 function1) {
        this.kind = kind;
        this.listener = function1;
        this.owner = owner;
    }

    /**
     * This constructor fixes kind 2 and leaves listener null until a context is stored.
     */
    public SubscriptionResultReceiver(v_2 owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = null;
        switch (this.kind) {
            case 0:
                // A missing intent or extra is treated as no status, and the broadcast is ignored.
                status = intent != null ? intent.getStringExtra("serializable_data") : null;
                if (status != null) {
                    if (status.equals("DENIED")) {
                        // Only the DENIED and COMPLETED statuses end the flow; any other status
                        // keeps the receiver registered for a later broadcast.
                        SessionManager2.getInstance().setRefreshNeeded(true);
                        // Unregistering before the callback means a second terminal broadcast
                        // cannot report twice.
                        ContextUtilsKt.unregisterReceiver(this);

                        ((Function1) this.listener).invoke(new ServerError(ErrorCode.TECH_ERROR, "Subscription denied"));
                    } else if (status.equals("COMPLETED")) {
                        SessionManager2.getInstance().setRefreshNeeded(true);
                        ContextUtilsKt.unregisterReceiver(this);

                        ((SubscriptionAddPayMethodViewModel) this.owner).onSocketStatus(status);
                    }
                }
                return;
            case 1:
                status = intent != null ? intent.getStringExtra("serializable_data") : null;
                if (status != null) {
                    if (status.equals("DENIED")) {
                        // Same terminal handling as kind 0, except success is passed to the owner
                        // as a Function1 rather than a view model.
                        ContextUtilsKt.unregisterReceiver(this);

                        SessionManager2.getInstance().setRefreshNeeded(true);

                        ((Function1) this.listener).invoke(new ServerError(ErrorCode.TECH_ERROR, "Subscription denied"));
                    } else if (status.equals("COMPLETED")) {
                        ContextUtilsKt.unregisterReceiver(this);

                        SessionManager2.getInstance().setRefreshNeeded(true);

                        ((Function1) this.owner).invoke(status);
                    }
                }
                return;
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
        }
    }
}
