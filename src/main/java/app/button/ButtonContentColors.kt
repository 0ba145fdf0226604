/*
 * Supplies reusable constraint blocks for a ConstraintLayout child, picked by the integer element.
 * Each block pins the child between the parent's start and end and links it vertically to the
 * parent. Because the class is a (ConstrainScope) -> Unit, an instance can be passed where a
 * constrain block is expected.
 */
package app.button

import androidx.constraintlayout.compose.ConstrainScope
import app.theme2.Dimens2

// element 0 links all four sides to the parent, 1 adds a top margin, 2 a bottom margin
class ButtonContentColors(
  private val element: Int
) : (ConstrainScope) -> Unit {
  override operator fun invoke(styleMap: ConstrainScope) {
    val refs = styleMap.parent
    when (element) {
      0 -> {
        val top = styleMap.top
        top.linkTo(refs.top)

        val start = styleMap.start
        val startRef = refs.start
        start.linkTo(startRef)
        val end = styleMap.end
        val endRef = refs.end
        end.linkTo(endRef)

        val bottom = styleMap.bottom
        bottom.linkTo(refs.bottom)
      }
      // Only the top is linked here, offset by Dimens2.margin, so the bottom stays free and the
      // child hangs from the top.
      1 -> {
        val top = styleMap.top
        top.linkTo(refs.top, Dimens2.margin)

        val start = styleMap.start
        val startRef = refs.start
        start.linkTo(startRef)
        val end = styleMap.end
        val endRef = refs.end
        end.linkTo(endRef)
      }
      else -> {
        val bottom = styleMap.bottom
        bottom.linkTo(refs.bottom, Dimens2.margin)

        val start = styleMap.start
        val startRef = refs.start
        start.linkTo(startRef)
        val end = styleMap.end
        val endRef = refs.end
        end.linkTo(endRef)
      }
    }

    return
  }

  companion object {
    val centered: ButtonContentColors = ButtonContentColors(0)
    val topAligned: ButtonContentColors = ButtonContentColors(1)
    val bottomAligned: ButtonContentColors = ButtonContentColors(2)
  }
}
