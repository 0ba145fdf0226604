/*
 * Thin subclass that passes context, activity, api, options and settings unchanged to the
 * superclass constructor and adds nothing else.
 */
package app.wallet;

import android.app.Activity;
import android.content.Context;

public final class WalletApiClient extends com.google.android.gms.common.api.l {
    public WalletApiClient(Context context, Activity activity, com.google.android.gms.common.api.h_2 api,
            com.google.android.gms.common.api.d_2 options, com.google.android.gms.common.api.k_2 settings) {
        super(context, activity, api, options, settings);
    }
}
