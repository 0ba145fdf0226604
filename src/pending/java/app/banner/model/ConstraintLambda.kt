package app.banner.model

import s1.f_2
import app.ui2.BitmapSizer
import app.ui2.ConstraintHelper

/**
 * Constraints for the illustration image: linked to the parent's anchors.
 */
object ConstraintLambda : (f_2) -> Unit {

    /**
     * Links the image's start and top anchors to the parent's; nothing is set for the end or
     * bottom, so the image keeps its own width.
     */
    override fun invoke(scope: f_2) {
        val parent = scope.c
        ConstraintHelper.linkTo(scope.e, parent.c)
        BitmapSizer.linkTo(scope.d, parent.b, 0.0f, 6)
    }
}
