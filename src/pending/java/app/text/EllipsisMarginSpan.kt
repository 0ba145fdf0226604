/*
 * Reserves no leading margin. When drawing the last line of a layout that is ellipsized, it shifts
 * the canvas right by the sum of EllipsisMeasurer's leading and ellipsis widths for that line.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.network.EllipsisMeasurer

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(canvas: Canvas?, paint: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {
        if (layout != null && paint != null) {
            val line = layout.getLineForOffset(start)
            if (line == layout.lineCount - 1 && layout.getEllipsisCount(line) > 0) {
                val left = EllipsisMeasurer.leadingWidth(layout, line, paint)
                val width = EllipsisMeasurer.ellipsisWidth(layout, line, paint)
                val right = left + width
                if (right != 0f) {
                    // The translation is not undone here, so later drawing on this canvas is
                    // shifted by it.
                    canvas!!.translate(right, 0f)
                }
            }
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }
}
