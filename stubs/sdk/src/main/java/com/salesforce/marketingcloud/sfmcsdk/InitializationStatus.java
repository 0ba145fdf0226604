// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
    public enum Status { SUCCESS, FAILURE }

    private final Status mStatus;

    public InitializationStatus(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
