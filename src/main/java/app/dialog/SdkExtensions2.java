/*
 * Reads the platform's SDK extension version for one fixed extension id.
 */
package app.dialog;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensions2 {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }
}
