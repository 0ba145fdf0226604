package app.dialog

import android.view.View

/** Names some screens import for showView / hideView / makeInvisible in ViewExtensionsKt. */
fun View.visible() = showView()

fun View.gone() = hideView()

fun View.hide() = hideView()

fun View.show() = showView()

fun View.toVisible() = showView()

fun View.invisible() = makeInvisible()
