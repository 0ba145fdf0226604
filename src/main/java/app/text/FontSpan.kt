/*
 * Applies one stored value to the text paint for both drawing and measuring, so the metrics used
 * in layout match what is drawn. The type flag picks the field: FLAG_TYPEFACE and FLAG_FONT both
 * set the typeface from a Typeface value, and any other type sets the font feature settings from a
 * String value.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(
    val value: Any,
    val type: Int
) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            FLAG_TYPEFACE -> {
                ds.typeface = value as Typeface
            }
            FLAG_FONT -> {
                ds.typeface = value as Typeface
            }
            else -> {
                ds.fontFeatureSettings = value as String
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (type) {
            FLAG_TYPEFACE -> {
                paint.typeface = value as Typeface
            }
            FLAG_FONT -> {
                paint.typeface = value as Typeface
            }
            else -> {
                paint.fontFeatureSettings = value as String
            }
        }
    }

    companion object {
        const val FLAG_TYPEFACE = 0
        const val FLAG_FONT = 1
    }
}
