package app.dialog

import android.view.View

/** Shows the view (the twin of showView in ViewExtensionsKt, under the name some screens import). */
fun View.visible() {
    visibility = View.VISIBLE
}
