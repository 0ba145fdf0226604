package com.welnevo.xmartplace.ui.customs_views.tickseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The charge filter's radius bar (in no file: written from its callers), a plain seek bar. */
class TickSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    /** The thumb's x before and after its last move, and each tick's x: read and set by the tick snap's TickSeekBarAnimationListener. */
    @JvmField var previousThumbX = 0f
    @JvmField var thumbX = 0f
    @JvmField var tickXPositions = FloatArray(0)

    private var progressListener: OnSeekBarChangeListener? = null

    fun setProgress(progress: Float) {
        setProgress(progress.toInt())
    }

    override fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        progressListener = l
        super.setOnSeekBarChangeListener(l)
    }

    /** Moves the thumb to [x], in the view's pixels: the progress at that point of the track. */
    fun refreshThumbPosition(x: Float) {
        val track = width - paddingLeft - paddingRight
        if (track > 0) setProgress(((x - paddingLeft) / track * max).toInt().coerceIn(0, max))
    }

    companion object {
        /** Tells the bar's listener of the progress that the user's drag left it at. */
        @JvmStatic
        fun dispatchProgressChange(seekBar: TickSeekBar) {
            seekBar.progressListener?.onProgressChanged(seekBar, seekBar.progress, true)
        }
    }
}
