/*
 * Broadcast receiver that reacts to a subscription status string read from the "serializable_data"
 * extra and reports the outcome through the objects it was built with. For kinds 0 and 1, DENIED
 * and COMPLETED each mark the session as needing refresh, call unregisterReceiverSafely on this
 * receiver and then invoke the matching callback; any other status, a missing extra or a null
 * intent leaves everything untouched. Other kinds return at once here.
 */
package app.subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel;

import errors.ErrorCode;
import errors.ServerError;

import kotlin.jvm.functions.Function1;

import app.ui2.SessionManager2;

import app.dialog.ContextUtilsKt;

public final class SubscriptionResultReceiver extends BroadcastReceiver {
    // 0: add-pay-method view model result, 1: callback result, 2: Google Play services package update
    public final int kind;
    // Error callback for kinds 0 and 1, registered context for kind 2
    public Object listener;
    /**
     * Gets the COMPLETED status: cast to SubscriptionAddPayMethodViewModel for kind 0 and to
     * Function1 for kind 1, so a mismatched owner throws ClassCastException on the first COMPLETED
     * broadcast.
     */
    public final Object owner;

    public SubscriptionResultReceiver(int kind, Object owner, Function1 function1) {
        this.kind = kind;
        // Kinds 0 and 1 cast this back to Function1 when DENIED arrives; the constructor accepts
        // only a Function1 for it.
        this.listener = function1;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String status = null;
        switch (this.kind) {
            case 0:
                status = intent != null ? intent.getStringExtra("serializable_data") : null;
                if (status != null) {
                    if (status.equals("DENIED")) {
                        SessionManager2.getInstance().setRefreshNeeded(true);
                        ContextUtilsKt.unregisterReceiverSafely(this);

                        ((Function1) this.listener).invoke(new ServerError(ErrorCode.TECH_ERROR, "Subscription denied"));
                    } else if (status.equals("COMPLETED")) {
                        SessionManager2.getInstance().setRefreshNeeded(true);
                        ContextUtilsKt.unregisterReceiverSafely(this);

                        ((SubscriptionAddPayMethodViewModel) this.owner).onSocketStatus(status);
                    }
                }
                return;
            case 1:
                status = intent != null ? intent.getStringExtra("serializable_data") : null;
                if (status != null) {
                    if (status.equals("DENIED")) {
                        // Here unregistering comes before the refresh flag, the reverse of kind 0;
                        // both still finish before the callback runs.
                        ContextUtilsKt.unregisterReceiverSafely(this);

                        SessionManager2.getInstance().setRefreshNeeded(true);

                        ((Function1) this.listener).invoke(new ServerError(ErrorCode.TECH_ERROR, "Subscription denied"));
                    } else if (status.equals("COMPLETED")) {
                        ContextUtilsKt.unregisterReceiverSafely(this);

                        SessionManager2.getInstance().setRefreshNeeded(true);

                        ((Function1) this.owner).invoke(status);
                    }
                }
                return;
            // Kind 2 (Google Play services' package update) waits in SubscriptionResultReceiver.2.java.
            default:
                return;
        }
    }
}
