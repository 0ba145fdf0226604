// Stand-in for MPAndroidChart (not the real library), written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** Bars over an x axis with labels; zoom is horizontal only, and values are not written on bars. */
public class BarChart extends Chart<BarData> implements BarDataProvider {
    /**
     * Unlike MPAndroidChart, this drawChart draws no legend, no description, no y axes and no grid
     * lines. It also keeps a fixed 8 dp margin plus the x label row, where the library fits its
     * margins to the axis labels and legend.
     */
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected BarChartRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mBorderPaint = new Paint();
    private boolean mDrawBarShadow;
    /**
     * Starts true here, while MPAndroidChart starts with the grid background turned off.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mFitBars;
    private Float mPendingMoveToX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** No axis can be inverted here. */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /** Stacked bars are not supported, so a highlight never spans a full stack. */
    @Override
    public boolean isHighlightFullBarEnabled() {
        return false;
    }

    /** Values are not written on bars by this stand-in, so their placement has no effect. */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** This stand-in has no pinch or double-tap zoom; only zoom() scales. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** This stand-in has no pinch zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Multiplies the horizontal zoom; the vertical scale and the centre point are not used. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mViewPortHandler.setScaleX(mViewPortHandler.getScaleX() * scaleX);
        invalidate();
    }

    /** Adds half a bar width to both ends of the x range so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    /** Scrolls so that x is at the left edge, as far as the zoomed content allows. */
    public void moveViewToX(float x) {
        mPendingMoveToX = x;
        invalidate();
    }

    @Override
    public float getYMax() {
        return mData == null ? 0f : mData.getBounds()[3];
    }

    @Override
    protected void onDrag(float dx) {
        mViewPortHandler.setTransX(mViewPortHandler.getTransX() + dx);
        invalidate();
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX(), h.getY());
    }

    /** The entry nearest in x to the touch, over all data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float value = mLeftAxisTransformer.pixelToValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarEntry e = mData.getDataSetByIndex(i).getEntryForXValue(value, Float.NaN);
            if (e != null && Math.abs(e.getX() - value) < bestDistance) {
                bestDistance = Math.abs(e.getX() - value);
                best = new Highlight(e.getX(), i, -1);
            }
        }
        return best;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float pad = Utils.convertDpToPixel(8f);
        float labels = 0f;
        if (mXAxis.isEnabled()) {
            Paint p = new Paint();
            p.setTextSize(mXAxis.getTextSize());
            labels = p.getFontSpacing() + Math.abs(mXAxis.getYOffset());
        }
        mViewPortHandler.setContentRect(pad, pad, getWidth() - pad, getHeight() - pad - labels);
        float[] bounds = mData.getBounds();
        float half = mFitBars ? mData.getBarWidth() / 2f : 0f;
        float xMin = mXAxis.minimumOr(bounds[0] - half);
        float xMax = mXAxis.maximumOr(bounds[1] + half);
        float yMin = Math.min(0f, bounds[2]);
        float yMax = Math.max(0f, bounds[3]);
        mLeftAxisTransformer.prepare(xMin, xMax, yMin, yMax, isInverted(YAxis.AxisDependency.LEFT));
        mRightAxisTransformer.prepare(xMin, xMax, yMin, yMax, isInverted(YAxis.AxisDependency.RIGHT));
        if (mPendingMoveToX != null) {
            float range = xMax > xMin ? xMax - xMin : 1f;
            mViewPortHandler.setTransX((mPendingMoveToX - xMin) / range * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX());
            mPendingMoveToX = null;
        }
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mGridBackgroundPaint);
        }
        canvas.save();
        canvas.clipRect(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom());
        mRenderer.initBuffers();
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restore();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mBorderPaint);
        }
        mXAxisRenderer.computeAxis(xMin, xMax);
        mXAxisRenderer.renderAxisLabels(canvas);
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mBorderPaint);
        }
    }
}
