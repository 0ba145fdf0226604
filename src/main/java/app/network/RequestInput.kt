package app.network

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText

/** Asks the user for a text (the charge assessment's comment) in a dialog; its accept button hands the text to [onResult]. */
fun Activity.requestInput(onResult: (Any?) -> Unit) {
    val field = EditText(this)
    AlertDialog.Builder(this)
        .setView(field)
        .setPositiveButton(android.R.string.ok) { _, _ -> onResult(field.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
