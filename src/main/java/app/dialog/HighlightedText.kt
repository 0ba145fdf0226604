package app.dialog

import android.content.Context
import android.text.SpannableStringBuilder

/** completeText with highLight (";"-separated parts) in the primary text colour. */
fun buildHighlightedText(context: Context, completeText: String, highLight: String): SpannableStringBuilder =
    context.buildHighlightedText(completeText, highLight)
