/*
 * Function taking a d_2 that does nothing unless visible; otherwise it passes color, two points
 * packed by ApplicationEntryPoints.packFloats at x 0 and endX on one shared vertical value, and
 * strokeWidthPx to drawScope.n.
 */
package app.drawing

import F0.f_2
import I0.d_2
import app.ui2.ApplicationEntryPoints

class ShadowDrawer(val visible: Boolean, val color: Long) : (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        if (visible) {
            val strokeWidthPx = drawScope.Z(1)
            val vertical = f_2.b(drawScope.f()) - (strokeWidthPx)

            val endX = f_2.d(drawScope.f())
            drawScope.n(
                color,
                ApplicationEntryPoints.packFloats(0f, vertical),
                ApplicationEntryPoints.packFloats(endX, vertical),
                strokeWidthPx
            )
        }
    }
}
