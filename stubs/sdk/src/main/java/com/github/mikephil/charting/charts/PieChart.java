// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * Slices clockwise from the top, a hole in the middle and a legend row. A highlight's x is the
 * index of its slice, which is drawn a little larger than the others.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context) {
        this(context, null);
    }

    /**
     * No rotation here: PieChart does not override onDrag, so dragging across the pie does
     * nothing, whereas MPAndroidChart turns the pie on a drag by default.
     */
    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the pie's radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    /** In percent of the pie's radius; a half-transparent ring around the hole when larger. */
    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    public float getYMax() {
        float max = 0f;
        PieDataSet set = mData == null ? null : mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            max = i == 0 ? set.getEntryForIndex(i).getY() : Math.max(max, set.getEntryForIndex(i).getY());
        }
        return max;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return h.getDataSetIndex() != 0 || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    /** The slice under the point, found from its angle; null outside the ring. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - mCircle.centerX();
        float dy = y - mCircle.centerY();
        double distance = Math.hypot(dx, dy);
        float radius = mCircle.width() / 2f;
        if (distance > radius || distance < radius * mHoleRadius / 100f) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        float sum = mData.getYValueSum();
        float start = 0f;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            start += set.getEntryForIndex(i).getY() / sum * 360f;
            if (angle < start) {
                return new Highlight(i, 0, -1);
            }
        }
        return null;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float pad = Utils.convertDpToPixel(8f);
        mPaint.setTextSize(mLegend.getTextSize());
        mPaint.setTypeface(mLegend.getTypeface());
        float line = mPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float legendHeight = !mLegend.isEnabled() || mLegend.isDrawInside() ? 0f : (vertical ? line * set.getEntryCount() : line) + pad;
        boolean legendOnTop = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float top = pad + (legendOnTop ? legendHeight : 0f);
        float size = Math.max(0f, Math.min(getWidth() - 2 * pad, getHeight() - 2 * pad - legendHeight));
        float shift = Utils.convertDpToPixel(4f);
        mCircle.set((getWidth() - size) / 2f + shift, top + shift, (getWidth() + size) / 2f - shift, top + size - shift);

        float sum = mData.getYValueSum();
        float angle = 270f;
        RectF slice = new RectF();
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            slice.set(mCircle);
            if (isHighlighted(i)) {
                // A selected slice grows by a fixed 4 dp here, where MPAndroidChart takes the
                // growth from the data set's selection shift.
                slice.inset(-shift, -shift);
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(slice, angle, sweep, true, mPaint);
            angle += sweep;
        }
        float radius = mCircle.width() / 2f;
        if (mTransparentCircleRadius > mHoleRadius) {
            mPaint.setColor(mHoleColor);
            mPaint.setAlpha(100);
            canvas.drawCircle(mCircle.centerX(), mCircle.centerY(), radius * mTransparentCircleRadius / 100f, mPaint);
        }
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(mCircle.centerX(), mCircle.centerY(), radius * mHoleRadius / 100f, mPaint);
        // Only entry labels are written. The slice values, which MPAndroidChart draws on the
        // slices by default, are never drawn by this stub.
        if (mDrawEntryLabels) {
            drawEntryLabels(canvas, set, sum, radius);
        }
        if (mLegend.isEnabled()) {
            float legendTop = mLegend.isDrawInside() || legendOnTop ? pad : getHeight() - legendHeight;
            drawLegend(canvas, set, pad, legendTop, line);
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                if ((int) h.getX() == index) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Each label in the middle of its slice's ring. */
    private void drawEntryLabels(Canvas canvas, PieDataSet set, float sum, float radius) {
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float distance = radius * (1f + mHoleRadius / 100f) / 2f;
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount() && sum > 0f; i++) {
            float sweep = set.getEntryForIndex(i).getY() / sum * 360f;
            double middle = Math.toRadians(angle + sweep / 2f);
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null) {
                canvas.drawText(label, mCircle.centerX() + (float) (distance * Math.cos(middle)), mCircle.centerY() + (float) (distance * Math.sin(middle)), mPaint);
            }
            angle += sweep;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** A coloured form and the label of each entry, in a row or a column. */
    private void drawLegend(Canvas canvas, PieDataSet set, float pad, float top, float line) {
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        float form = mLegend.getTextSize() * 0.8f;
        float gap = Utils.convertDpToPixel(4f);
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float rowWidth = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float w = form + gap + mPaint.measureText(labelOf(set, i));
            rowWidth = vertical ? Math.max(rowWidth, w) : rowWidth + w + (i > 0 ? space : 0f);
        }
        float x = right ? getWidth() - pad - rowWidth : pad;
        float y = top;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = labelOf(set, i);
            float middle = y + line / 2f;
            mPaint.setColor(set.getColor(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, middle, form / 2f, mPaint);
            } else {
                canvas.drawRect(x, middle - form / 2f, x + form, middle + form / 2f, mPaint);
            }
            mPaint.setColor(mLegend.getTextColor());
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(label, x + form + gap, middle - (fm.ascent + fm.descent) / 2f, mPaint);
            if (vertical) {
                y += line;
            } else {
                x += form + gap + mPaint.measureText(label) + space;
            }
        }
    }

    private static String labelOf(PieDataSet set, int index) {
        String label = set.getEntryForIndex(index).getLabel();
        return label == null ? "" : label;
    }
}
