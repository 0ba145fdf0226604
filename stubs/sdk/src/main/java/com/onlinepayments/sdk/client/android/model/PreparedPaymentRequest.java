// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.model;

/** A payment request ready to send: its field values and the client's meta info, both encoded. */
public class PreparedPaymentRequest {
    private final String mEncryptedFields;
    private final String mEncodedClientMetaInfo;

    public PreparedPaymentRequest(String encryptedFields, String encodedClientMetaInfo) {
        mEncryptedFields = encryptedFields;
        mEncodedClientMetaInfo = encodedClientMetaInfo;
    }

    public String getEncryptedFields() {
        return mEncryptedFields;
    }

    public String getEncodedClientMetaInfo() {
        return mEncodedClientMetaInfo;
    }
}
