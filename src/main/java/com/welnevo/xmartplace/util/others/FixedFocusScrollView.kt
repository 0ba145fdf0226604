package com.welnevo.xmartplace.util.others

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * NestedScrollView que no busca el foco entre sus vistas hijas: findFocus devuelve siempre la propia vista.
 */
class FixedFocusScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    /**
     * Returning this, never null, makes NestedScrollView treat itself as focused, so resizing
     * never scrolls to a focused child.
     */
    override fun findFocus(): View {
        return this
    }
}
