// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model.paymentproduct;

public class PaymentProduct {
    private final String mId;

    public PaymentProduct(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
