// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model.api;

public class ErrorResponse {
    private final String mMessage;

    public ErrorResponse(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
