package listeners

import android.app.Activity
import android.view.View
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.notification.NotificationData
import dialogs.InfoDialog

/** Accepting a push shown as a dialog: the dialog closes and the session no longer holds it open. */
class NotificationDialogListener(
    private val dialog: InfoDialog,
    private val notification: NotificationData,
    private val activity: Activity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        SessionManager2.getInstance().dialogShowing = false
    }
}
