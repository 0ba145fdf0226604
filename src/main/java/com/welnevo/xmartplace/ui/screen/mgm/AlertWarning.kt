package com.welnevo.xmartplace.ui.screen.mgm

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A warning the user closes with its one button. */
fun Context.alertWarning(message: String) {
    AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
