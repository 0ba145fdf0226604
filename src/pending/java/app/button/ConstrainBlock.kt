/*
 * Builds the constraint block for one of four placements of an element, picked by caseIndex. Each
 * placement is set relative to constraintRefs and to scope.refs. Every case links all four edges
 * and then applies an anchor to scope. Case 2 and any caseIndex outside 0 to 2 also queue a
 * ConstraintAction on scope.tasks.
 */
package app.button

import app.constraint.ConstrainScope
import app.constraint.ConstraintAction
import app.constraint.ConstraintAnchor
import app.constraint.ConstraintDimension
import app.constraint.ConstraintRefs
import app.constraint.ParentAnchor
import app.theme2.Dimens2
import app.ui2.BitmapSizer
import app.ui2.ConstraintHelper

public class ConstrainBlock(public val constraintRefs: ConstraintRefs, public val caseIndex: Int) :
    Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    // Cases 0 and 1 use theme spacings with a last argument of 4. The other two use zero margins
    // with 6.
    when (caseIndex) {
      0 -> {
        // Placed below the referenced element
        BitmapSizer.linkTo(scope.top, constraintRefs.bottom, Dimens2.iconTextSpacing, 4)
        ConstraintHelper.linkTo(scope.start, scope.refs.start)
        ConstraintHelper.linkTo(scope.end, scope.refs.end)
        BitmapSizer.linkTo(scope.bottom, scope.refs.bottom, Dimens2.iconTextSpacing, 4)
        scope.applyAnchor(ConstraintAnchor(ParentAnchor.content))
      }
      1 -> {
        // Placed above the referenced element
        BitmapSizer.linkTo(
          scope.top,
          scope.refs.top,
          Dimens2.topPadding,
          4
        )
        ConstraintHelper.linkTo(scope.start, scope.refs.start)
        ConstraintHelper.linkTo(scope.end, scope.refs.end)
        BitmapSizer.linkTo(scope.bottom, constraintRefs.top,
          Dimens2.iconTextSpacing, 4
        )
        scope.applyAnchor(ConstraintAnchor(ParentAnchor.content))
      }
      2 -> {
        // Vertical links match case 0 but without margins. A fill anchor is queued after the
        // content anchor is applied.
        ConstraintHelper.linkTo(scope.start, scope.refs.start)
        BitmapSizer.linkTo(scope.top, constraintRefs.bottom, 0f, 6)
        BitmapSizer.linkTo(scope.bottom, scope.refs.bottom, 0f, 6)
        ConstraintHelper.linkTo(scope.end, scope.refs.end)
        scope.applyAnchor(ConstraintAnchor(ParentAnchor.content))
        scope.tasks.add(ConstraintAction(scope, ConstraintAnchor(ParentAnchor.fill), 0))
      }
      else -> {
        // Any caseIndex other than 0 to 2, negatives included, lands here. It gives placement
        // above constraintRefs with zero margins, applies the fill anchor directly and queues a
        // ConstraintDimension(70) anchor.
        BitmapSizer.linkTo(
          scope.top,
          scope.refs.top,
          0f,
          6
        )
        ConstraintHelper.linkTo(scope.start, scope.refs.start)
        ConstraintHelper.linkTo(scope.end, scope.refs.end)
        BitmapSizer.linkTo(scope.bottom, constraintRefs.top, 0f, 6)
        scope.applyAnchor(ConstraintAnchor(ParentAnchor.fill))
        scope.tasks.add(ConstraintAction(scope, ConstraintAnchor(ConstraintDimension(70)), 0))
      }
    }
  }
}
