// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.session;

import android.content.Context;

import com.onlinepayments.sdk.client.android.asynctask.PaymentProductAsyncTask;
import com.onlinepayments.sdk.client.android.communicate.C2sCommunicatorConfiguration;
import com.onlinepayments.sdk.client.android.model.PaymentContext;
import com.onlinepayments.sdk.client.android.model.PaymentRequest;

/** A client session with the payment provider. */
public class Session {
    private static volatile boolean sTestApproval;

    private final C2sCommunicatorConfiguration mConfiguration;

    public Session(C2sCommunicatorConfiguration configuration) {
        mConfiguration = configuration;
    }

    /** Test hook: only a test's own call lets prepared requests through; off by default. */
    public static void setTestApproval(boolean approved) {
        sTestApproval = approved;
    }

    public C2sCommunicatorConfiguration getConfiguration() {
        return mConfiguration;
    }

    public void getPaymentProduct(Context context, String productId, PaymentContext paymentContext,
            PaymentProductAsyncTask.PaymentProductCallListener listener) {
        new PaymentProductAsyncTask(productId, paymentContext, listener).execute();
    }

    public void preparePaymentRequest(PaymentRequest request, Context context,
            SessionEncryptionHelper.OnPaymentRequestPreparedListener listener) {
        new SessionEncryptionHelper(request, mConfiguration, listener).prepare(sTestApproval);
    }
}
