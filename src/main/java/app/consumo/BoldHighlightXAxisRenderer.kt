/*
 * Draws the chart's x-axis labels in the same way as the base renderer, but highlights one label.
 * The highlighted label is drawn bold, in highlightColor and at the axis text size. Every other
 * label uses the axis text color at a size 3 smaller. First the positions of the entries are
 * turned into pixels, then a label is drawn only where its x falls inside the view port.
 */
package app.consumo

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class BoldHighlightXAxisRenderer(
    val highlightIndex: Int,
    val highlightColor: Int,
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled

        // The array holds interleaved x,y pairs because pointValuesToPixel transforms points in
        // that form. Only the even slots are filled, so every y stays 0 and only x is used.
        val positions = FloatArray(mXAxis.mEntryCount * 2)
        var i = 0
        while (i < positions.size) {
            if (centeringEnabled) {
                // With centering, the pixel position comes from the centered entry, while the
                // label text and the highlight test still use mEntries.
                positions[i] = mXAxis.mCenteredEntries[i / 2]
            } else {
                positions[i] = mXAxis.mEntries[i / 2]
            }
            i += 2
        }
        mTrans.pointValuesToPixel(positions)

        i = 0
        while (i < positions.size) {
            val x = positions[i]
            if (mViewPortHandler.isInBoundsX(x)) {
                val label = mXAxis.valueFormatter.getAxisLabel(mXAxis.mEntries[i / 2], mXAxis)
                val originalTextSize = mXAxis.textSize

                // The value is truncated and compared with highlightIndex + 1, which is the same
                // value − 1 offset ChartMonthLabelFormatter uses. For example, with highlightIndex
                // 2, entries 3.0 and 3.6 are both highlighted.
                if (mXAxis.mEntries[i / 2].toInt() == highlightIndex + 1) {
                    // The paint is shared by all labels, so each branch sets every property again.
                    // Otherwise one label's bold text or color would carry over to the next.
                    mAxisLabelPaint.textSize = originalTextSize
                    mAxisLabelPaint.isFakeBoldText = true
                    mAxisLabelPaint.color = highlightColor
                } else {
                    mAxisLabelPaint.color = mXAxis.textColor
                    mAxisLabelPaint.isFakeBoldText = false
                    // For example, an axis text size of 12 draws the labels that are not
                    // highlighted at 9.
                    mAxisLabelPaint.textSize = originalTextSize - 3
                }

                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees)
            }
            i += 2
        }
    }
}
