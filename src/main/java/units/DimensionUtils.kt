package units

import android.content.Context
import android.util.TypedValue

object DimensionUtils {
    /** A layout dimension in px, as a float in the context's metrics. */
    fun dimensionOf(context: Context, px: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, px.toFloat(), context.resources.displayMetrics)
}
