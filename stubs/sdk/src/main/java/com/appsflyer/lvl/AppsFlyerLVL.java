// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl, not served by
// Maven Central; not the real module), written from the AppsFlyer SDK's calls. It asks the Play
// licensing service, which this host does not have, so each check ends in a failure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What a licence check ends in: the signed answer and its signature, or the failure. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        android.content.Intent service = new android.content.Intent("com.android.vending.licensing.ILicensingService")
                .setPackage("com.android.vending");
        if (context.getPackageManager().resolveService(service, 0) == null) {
            listener.onLvlFailure(new IllegalStateException("No licensing service on this device"));
            return;
        }
        listener.onLvlFailure(new UnsupportedOperationException("Licensing service binding is not available"));
    }
}
