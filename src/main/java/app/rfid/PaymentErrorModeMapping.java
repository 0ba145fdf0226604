/*
 * Builds, once at class initialisation, a fixed lookup from five payment error singletons to the
 * error screen modes used to show them.
 */
package app.rfid;

import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse;
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Maps a PaymentWSResponse error subtype to an InformationErrorFragment mode. */
public abstract class PaymentErrorModeMapping {
    /**
     * Read-only map from mapOf; a subtype not among the five keys gets null from get, so a caller
     * has to handle that case.
     */
    public static final Map paymentErrorModeMap;

    static {
        // mapOf keeps the pairs in this order, and a later pair with the same key would overwrite
        // an earlier one.
        Pair[] pairs = new Pair[5];
        // The two preauthorisation errors go to separate modes, cancelled versus cancellation
        // failed.
        pairs[0] = new Pair<>(PaymentWSResponse.Data.TransactionStatus.PaymentErrors.PreAuthCancelled.INSTANCE,
                InformationErrorFragment.Modes.PreauthCancelled.INSTANCE);
        pairs[1] = new Pair<>(PaymentWSResponse.Data.TransactionStatus.PaymentErrors.PreAuthCancellationFailed.INSTANCE,
                InformationErrorFragment.Modes.PreauthFailed.INSTANCE);
        pairs[2] = new Pair<>(PaymentWSResponse.Data.TransactionStatus.PaymentErrors.Cancelled.INSTANCE,
                InformationErrorFragment.Modes.PaymentCancelled.INSTANCE);
        pairs[3] = new Pair<>(PaymentWSResponse.Data.TransactionStatus.PaymentErrors.Denied.INSTANCE,
                InformationErrorFragment.Modes.PaymentDenied.INSTANCE);
        pairs[4] = new Pair<>(PaymentWSResponse.Data.TransactionStatus.PaymentErrors.PaymentFailed.INSTANCE,
                InformationErrorFragment.Modes.PaymentFailed.INSTANCE);
        paymentErrorModeMap = MapsKt.mapOf(pairs);
    }
}
