/*
 * Draws bar chart data sets and highlights as the library's bar renderer does, except that every
 * shadow, bar, border and highlight is a rounded rectangle. Each of these uses cornerRadius for
 * both its x and y radius. drawDataSet first paints optional full-height shadows, then fills the
 * data set's bar buffer, converts it to pixels and paints each visible bar with its color or
 * gradient and an optional border. drawHighlighted works out each highlighted bar's value range
 * and draws it in the same shape.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class RoundedBarChartRenderer extends BarChartRenderer {
    /**
     * Radius in pixels, passed straight to Canvas.drawRoundRect for both axes; it stays 0, which
     * gives square corners, until a caller sets it.
     */
    public int cornerRadius;
    /**
     * One instance is reused for every shadow: only left and right are set before transforming,
     * and top and bottom are then overwritten with the content edges.
     */
    public RectF shadowRect = new RectF();

    @Override
    public final void drawDataSet(Canvas canvas, IBarDataSet dataSet, int index) {
        Transformer transformer = this.mChart.getTransformer(dataSet.getAxisDependency());
        this.mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        // Border width is held in dp and converted to pixels here; a width of 0 turns the border
        // pass off below.
        this.mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.0f;
        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        if (this.mChart.isDrawBarShadowEnabled()) {
            this.mShadowPaint.setColor(dataSet.getBarShadowColor());
            // Half the bar width in x-axis units, so a width of 0.8 gives a shadow from x - 0.4 to
            // x + 0.4.
            float barWidth = this.mChart.getBarData().getBarWidth() / 2.0f;
            // Only as many shadows as the X animation phase reveals: 10 entries at phaseX 0.35
            // give ceil(3.5) = 4, and min caps the count at the entry count.
            for (int i = 0; i < Math.min((int) Math.ceil((double) (dataSet.getEntryCount() * phaseX)), dataSet.getEntryCount()); i++) {
                float x = dataSet.getEntryForIndex(i).getX();
                this.shadowRect.left = x - barWidth;
                this.shadowRect.right = x + barWidth;
                transformer.rectValueToPixel(this.shadowRect);
                // Shadows wholly left of the viewport are skipped, and the loop stops at the first
                // one that starts past the right edge, which treats entries as ordered by
                // increasing x.
                if (!this.mViewPortHandler.isInBoundsLeft(this.shadowRect.right)) {
                    continue;
                }
                if (!this.mViewPortHandler.isInBoundsRight(this.shadowRect.left)) {
                    break;
                }
                this.shadowRect.top = this.mViewPortHandler.contentTop();
                this.shadowRect.bottom = this.mViewPortHandler.contentBottom();
                canvas.drawRoundRect(this.shadowRect, this.cornerRadius, this.cornerRadius, this.mShadowPaint);
            }
        }
        // The buffer is set up with phases, inversion and bar width before feed fills it with four
        // values per bar, which the transform then turns into pixels.
        BarBuffer buffer = this.mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(this.mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(this.mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        transformer.pointValuesToPixel(buffer.buffer);
        // With one color the paint is set once; otherwise each bar takes the color at bar index i
        // / 4, so i = 8 is the third bar.
        boolean isSingleColor = dataSet.getColors().size() == 1;
        if (isSingleColor) {
            this.mRenderPaint.setColor(dataSet.getColor());
        }
        for (int i = 0; i < buffer.size(); i += 4) {
            // Each group of four is left, top, right, bottom, as the drawRoundRect calls use them,
            // and bars are culled the same way as shadows.
            if (!this.mViewPortHandler.isInBoundsLeft(buffer.buffer[i + 2])) {
                continue;
            }
            if (!this.mViewPortHandler.isInBoundsRight(buffer.buffer[i])) {
                break;
            }
            if (!isSingleColor) {
                this.mRenderPaint.setColor(dataSet.getColor(i / 4));
            }
            // Gradients run vertically at the bar's left x, from the start color at the bottom to
            // the end color at the top; per-bar gradients are applied second, so they win.
            if (dataSet.getGradientColor() != null) {
                GradientColor gradientColor = dataSet.getGradientColor();
                this.mRenderPaint.setShader(new LinearGradient(buffer.buffer[i], buffer.buffer[i + 3], buffer.buffer[i], buffer.buffer[i + 1], gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR));
            }
            if (dataSet.getGradientColors() != null) {
                this.mRenderPaint.setShader(new LinearGradient(buffer.buffer[i], buffer.buffer[i + 3], buffer.buffer[i], buffer.buffer[i + 1], dataSet.getGradientColor(i / 4).getStartColor(), dataSet.getGradientColor(i / 4).getEndColor(), Shader.TileMode.MIRROR));
            }
            canvas.drawRoundRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], this.cornerRadius, this.cornerRadius, this.mRenderPaint);
            // The border is a second rounded rectangle with the same bounds and radius, stroked
            // over the fill.
            if (drawBorder) {
                canvas.drawRoundRect(buffer.buffer[i], buffer.buffer[i + 1], buffer.buffer[i + 2], buffer.buffer[i + 3], this.cornerRadius, this.cornerRadius, this.mBarBorderPaint);
            }
        }
    }

    @Override
    public final void drawHighlighted(Canvas canvas, Highlight[] indices) {
        BarData barData = this.mChart.getBarData();
        // Highlights are skipped when their data set is missing, has highlighting off, or its
        // entry fails isInBoundsX.
        for (Highlight h : indices) {
            IBarDataSet set = barData.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(h.getX(), h.getY());
            if (!isInBoundsX(e, set)) {
                continue;
            }
            Transformer trans = this.mChart.getTransformer(set.getAxisDependency());
            this.mHighlightPaint.setColor(set.getHighLightColor());
            this.mHighlightPaint.setAlpha(set.getHighLightAlpha());
            // A stacked entry spans either its whole stack, from the positive sum to the negated
            // negative sum, or the chosen segment's range; a plain entry spans y to 0, so y = 5
            // covers 0 to 5.
            boolean isStack = h.getStackIndex() >= 0 && e.isStacked();
            float y1;
            float y2;
            if (isStack) {
                if (this.mChart.isHighlightFullBarEnabled()) {
                    y1 = e.getPositiveSum();
                    y2 = -e.getNegativeSum();
                } else {
                    Range range = e.getRanges()[h.getStackIndex()];
                    y1 = range.from;
                    y2 = range.to;
                }
            } else {
                y1 = e.getY();
                y2 = 0.0f;
            }
            // mBarRect is filled in pixels from half the bar width and handed to
            // setHighlightDrawPos, then drawn with the bars' radius.
            prepareBarHighlight(e.getX(), y1, y2, barData.getBarWidth() / 2.0f, trans);
            setHighlightDrawPos(h, this.mBarRect);
            canvas.drawRoundRect(this.mBarRect, this.cornerRadius, this.cornerRadius, this.mHighlightPaint);
        }
    }

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
