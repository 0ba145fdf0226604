package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment

/** fullText with each of the parts in the primary text colour (buildHighlightedText's ";" list). */
fun Context.buildStyledText(fullText: String, parts: List<String>): SpannableStringBuilder =
    buildHighlightedText(fullText, parts.joinToString(";"))

@JvmName("buildStyledTextOf")
fun buildStyledText(context: Context, fullText: String, parts: List<String>): SpannableStringBuilder =
    context.buildStyledText(fullText, parts)

/** fullText with resultKey in resultColor (a packed Compose colour). */
fun buildStyledText(context: Context, fullText: String, resultKey: String, resultColor: Long): SpannableStringBuilder =
    context.buildHighlightedText(fullText, resultKey, Color(resultColor.toULong()))

/** A square QR code of content, size pixels wide. */
fun generateQrBitmap(size: Int, content: String): Bitmap = content.createQrBitmap(size)

/** The information-error screen for mode, popping back to actionId first when one is given. */
fun Fragment.showInformationError(mode: InformationErrorFragment.Modes, actionId: Int?) =
    navigateToInformationError(mode, actionId)

@JvmName("showInformationErrorOf")
fun showInformationError(fragment: Fragment, mode: InformationErrorFragment.Modes, actionId: Int?) =
    fragment.navigateToInformationError(mode, actionId)
