package com.welnevo.xmartplace.util.others

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A vertical scroll view whose content fades out at the bottom edge only (the home screen's). */
class BottomFadingScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getTopFadingEdgeStrength(): Float = 0f
}
