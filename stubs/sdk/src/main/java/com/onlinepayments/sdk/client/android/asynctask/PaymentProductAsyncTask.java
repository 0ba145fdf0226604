// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.asynctask;

import android.os.Handler;
import android.os.Looper;

import com.onlinepayments.sdk.client.android.model.PaymentContext;
import com.onlinepayments.sdk.client.android.model.api.ErrorResponse;
import com.onlinepayments.sdk.client.android.model.paymentproduct.PaymentProduct;

/** Looks up a payment product by id; the answer comes on the main thread. */
public class PaymentProductAsyncTask {
    public interface PaymentProductCallListener {
        void onPaymentProductCallComplete(PaymentProduct paymentProduct);

        void onPaymentProductCallError(ErrorResponse errorResponse);
    }

    private final String mProductId;
    private final PaymentContext mPaymentContext;
    private final PaymentProductCallListener mListener;

    public PaymentProductAsyncTask(String productId, PaymentContext paymentContext, PaymentProductCallListener listener) {
        mProductId = productId;
        mPaymentContext = paymentContext;
        mListener = listener;
    }

    /** Any non-blank id names a product; a blank id or a missing payment context is an error. */
    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mProductId == null || mProductId.trim().isEmpty() || mPaymentContext == null) {
                mListener.onPaymentProductCallError(new ErrorResponse("Unknown payment product"));
            } else {
                mListener.onPaymentProductCallComplete(new PaymentProduct(mProductId));
            }
        });
    }
}
