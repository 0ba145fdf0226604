package com.welnevo.xmartplace.ui.customs_views.tickseekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The charge filter's radius bar (in no file: written from its callers), a plain seek bar. */
class TickSeekBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    fun setProgress(progress: Float) {
        setProgress(progress.toInt())
    }
}
