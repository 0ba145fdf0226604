package app.dialog

import android.view.View

/** Shows the view (the twin of showView in ViewExtensionsKt, under the name some screens import). */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space (the twin of hideView, under the names some screens import). */
fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.show() = visible()

fun View.toVisible() = visible()

/** Hides the view and keeps its space (the twin of makeInvisible). */
fun View.invisible() {
    visibility = View.INVISIBLE
}
