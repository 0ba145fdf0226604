/*
 * Forwards a flag to ActivityOptions.setShareIdentityEnabled on the given options object.
 */
package app.browser;

import android.app.ActivityOptions;

public abstract class ShareIdentityHelper {

    public static void setShareIdentity(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
