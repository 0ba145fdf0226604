package app.dialog

import android.text.Spanned

/** An info text as the club sends it, its HTML marks drawn. */
fun String.formatText(): Spanned = toSpanned()
