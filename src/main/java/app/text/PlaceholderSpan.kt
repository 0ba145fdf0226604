/*
 * Takes up a zero-width slot in a text layout and draws nothing there, while keeping the line's
 * vertical metrics taken from the paint. getSize must run first, because it sets laidOut, and
 * until then reading width or ascent throws IllegalStateException.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    lateinit var fontMetrics : Paint.FontMetricsInt
    var width: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
    var ascent: Int = 0
        get() {
            check(laidOut) { "PlaceholderSpan is not laid out yet." }
            return field
        }
    var laidOut : Boolean = false

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        laidOut = true
        paint.textSize
        this.fontMetrics = paint.fontMetricsInt
        // Rejects paint metrics whose descent does not exceed the ascent by throwing
        // IllegalArgumentException.
        require(fontMetrics.descent > fontMetrics.ascent) {
            "Invalid fontMetrics: line height can not be negative."
        }
        width = ceil(0f).toInt()
        this.ascent = ceil(0f).toInt()
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // With ascent at 0, only a positive fm.ascent is clamped to 0; for example, an ascent
            // of -20 stays at -20.
            if (fm.ascent > -ascent) {
                fm.ascent = -ascent
            }
            // Widens top and bottom so that they cover the adjusted ascent and descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }
        return width
    }
}
