/*
 * Stores Boolean.FALSE under the update_banners preference each time the dialog is dismissed,
 * whatever caused the dismissal.
 */
package app.dialog2;

import android.content.DialogInterface;

import writer.AppPreferences;

public final class UpdateBannersOnDismissListener implements DialogInterface.OnDismissListener {
    public final AppPreferences prefs;

    public UpdateBannersOnDismissListener(AppPreferences appPreferences) {
        this.prefs = appPreferences;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.prefs.put("update_banners", Boolean.FALSE);
    }
}
