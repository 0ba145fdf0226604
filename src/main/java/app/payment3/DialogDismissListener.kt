/*
 * Listens for the bottom sheet closing, then clears the controller's dialogShowing flag and
 * reports the dismissed case through NavigationEventTracker.
 */
package app.payment3

import analytics.NavigationEventTracker
import android.content.DialogInterface
import scenario.HostView

class DialogDismissListener(
    private val controller: CentralButtonController,
    private val host: HostView
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        controller.dialogShowing = false
        NavigationEventTracker(host::class, controller.view::onCentralButtonEventEmitted, 0, false).emit()
    }
}
