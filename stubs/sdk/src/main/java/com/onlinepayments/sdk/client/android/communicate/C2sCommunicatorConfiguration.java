// Stand-in for the Online Payments SDK (not the real library), written from the app's calls.
// Billing: nothing is encrypted or tokenised unless a test itself calls Session.setTestApproval(true).
package com.onlinepayments.sdk.client.android.communicate;

import com.onlinepayments.sdk.client.android.session.Session;

/** The client session the app's backend opened with the payment provider. */
public class C2sCommunicatorConfiguration {
    private final String mClientSessionId;
    private final String mCustomerId;
    private final String mClientApiUrl;
    private final String mAssetUrl;
    private final boolean mEnvironmentIsProduction;
    private final String mAppIdentifier;

    private C2sCommunicatorConfiguration(String clientSessionId, String customerId, String clientApiUrl, String assetUrl,
            boolean environmentIsProduction, String appIdentifier) {
        mClientSessionId = clientSessionId;
        mCustomerId = customerId;
        mClientApiUrl = clientApiUrl;
        mAssetUrl = assetUrl;
        mEnvironmentIsProduction = environmentIsProduction;
        mAppIdentifier = appIdentifier;
    }

    /** @throws IllegalArgumentException when the session id, customer id or API URL is missing */
    public static Session initWithClientSessionId(String clientSessionId, String customerId, String clientApiUrl,
            String assetUrl, boolean environmentIsProduction, String appIdentifier) {
        if (isBlank(clientSessionId) || isBlank(customerId) || isBlank(clientApiUrl)) {
            throw new IllegalArgumentException("clientSessionId, customerId and clientApiUrl are required");
        }
        return new Session(new C2sCommunicatorConfiguration(clientSessionId, customerId, clientApiUrl, assetUrl,
                environmentIsProduction, appIdentifier));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public String getClientSessionId() {
        return mClientSessionId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public String getClientApiUrl() {
        return mClientApiUrl;
    }

    public String getAssetUrl() {
        return mAssetUrl;
    }

    public boolean environmentIsProduction() {
        return mEnvironmentIsProduction;
    }

    public String getAppIdentifier() {
        return mAppIdentifier;
    }
}
