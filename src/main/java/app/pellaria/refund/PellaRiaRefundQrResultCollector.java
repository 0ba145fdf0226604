/*
 * Watches payment events from a flow. When an event carries a cashier refund QR code with an id,
 * it asks the fragment's transaction connection to subscribe to that id. Each event is handled
 * inside emit, which returns at once.
 */
package app.pellaria.refund;

import app.payment.TransactionWebSocketConnection;

import com.welnevo.xmartplace.domain_data.QrResult;
import com.welnevo.xmartplace.ui.screen.pellaria.refund.PellaRiaRefundFragment;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import loyalty.qr.cashier.PaymentEvent;
import loyalty.qr.cashier.QrResultEvent;

/**
 * Subscribes the fragment's transaction listener to the transaction read from a cashier refund QR code.
 */
public final class PellaRiaRefundQrResultCollector implements FlowCollector {

    public final PellaRiaRefundFragment fragment;

    public PellaRiaRefundQrResultCollector(PellaRiaRefundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any value that is not a PaymentEvent throws ClassCastException here. Other payment
        // events skip every branch and reach the return unchanged.
        PaymentEvent pe = (PaymentEvent) value;
        if(pe instanceof QrResultEvent) {
            QrResult qrresult = (((QrResultEvent) pe).getQrResult());
            if(qrresult instanceof QrResult.PellaRiaRefundZCode) {
                String id = ((QrResult.PellaRiaRefundZCode) qrresult).getId();
                // A null id or a null connection skips the subscription quietly, and nothing is
                // retried for that event.
                if(id != null) {
                    TransactionWebSocketConnection txws = fragment.getTransactionConnection();
                    if(txws != null) {
                        txws.subscribeTransaction(id);
                    }
                }
            }
        }
        // Returns Unit.INSTANCE directly without suspending, so collecting an event never pauses
        // the flow.
        return Unit.INSTANCE;
    }
}
