package app.network

import android.app.Activity
import android.app.AlertDialog
import com.welnevo.xmartplace.R

/**
 * Tells the user the data given is already registered; its button runs [onAccept]. A cancelable
 * dialog can also be dismissed without it.
 */
fun showAlreadyRegisteredDialog(activity: Activity, onAccept: () -> Unit, cancelable: Boolean) {
    AlertDialog.Builder(activity)
        .setMessage(R.string.loyalty_new__already_registered)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onAccept() }
        .show()
}
