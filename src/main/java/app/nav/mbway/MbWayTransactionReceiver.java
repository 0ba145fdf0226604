/*
 * Handles the transaction-status broadcast for the MB WAY verification screen. It first
 * unregisters the fragment's status receiver and marks the transaction as received in the session.
 * It then reads the TransactionSocketM extra and acts on its status.
 */
package app.nav.mbway;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnevo.xmartplace.XmartApp;
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM;
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment;
import com.welnevo.xmartplace.ui.screen.mediospago.VerifyMBWayFragment;

import app.dialog.ContextUtilsKt;
import app.network.FragmentResultApi;
import androidx.navigation.fragment.NavHostFragment;
import app.ui2.SessionManager2;

public final class MbWayTransactionReceiver extends BroadcastReceiver {
    public final VerifyMBWayFragment fragment;

    public MbWayTransactionReceiver(VerifyMBWayFragment verifyMBWayFragment) {
        this.fragment = verifyMBWayFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VerifyMBWayFragment verifyMBWayFragment = this.fragment;
        ContextUtilsKt.unregisterReceiverSafely(verifyMBWayFragment.statusReceiver);
        Context appContext = XmartApp.appContext;
        SessionManager2.getInstance().setTransactionReceived(true);
        // A null intent or a missing extra yields no data, so only the unregister and the session
        // flag take effect.
        TransactionSocketM transactionSocketM = (TransactionSocketM) (intent != null ? intent.getSerializableExtra("serializable_data") : null);
        if (transactionSocketM != null) {
            int status = transactionSocketM.getStatus();
            // Statuses 2 and 11 report success; 5 and 7 open an error screen
            if (status != 2) {
                if (status != 5) {
                    if (status == 7) {
                        VerifyMBWayFragment.navigateToMode(verifyMBWayFragment, InformationFragment.Modes.ExpiredMbway.INSTANCE);
                        return;
                    } else if (status != 11) {
                        // Any status other than 2, 5, 7 and 11 is ignored, leaving the screen as
                        // it is.
                        return;
                    }
                } else {
                    VerifyMBWayFragment.navigateToMode(verifyMBWayFragment, InformationFragment.Modes.ErrorLinkedCard.INSTANCE);
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("mbway_added", true);
            // On success, a bundle with mbway_added set to true is posted under the result key
            // "1633", and then the verification screen is popped off the back stack.
            FragmentResultApi.setResult(bundle, verifyMBWayFragment, "1633");
            NavHostFragment.findNavController(verifyMBWayFragment).popBackStack();
        }
    }
}
