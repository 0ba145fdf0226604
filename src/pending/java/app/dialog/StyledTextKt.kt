package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import androidx.compose.ui.graphics.Color

/** fullText with each of the parts in the primary text colour (buildHighlightedText's ";" list). */
fun Context.buildStyledText(fullText: String, parts: List<String>): SpannableStringBuilder =
    buildHighlightedText(fullText, parts.joinToString(";"))

fun buildStyledText(context: Context, fullText: String, parts: List<String>): SpannableStringBuilder =
    context.buildStyledText(fullText, parts)

/** fullText with resultKey in resultColor (a packed Compose colour). */
fun buildStyledText(context: Context, fullText: String, resultKey: String, resultColor: Long): SpannableStringBuilder =
    context.buildHighlightedText(fullText, resultKey, Color(resultColor.toULong()))

/** A square QR code of content, size pixels wide. */
fun generateQrBitmap(size: Int, content: String): Bitmap = content.createQrBitmap(size)
