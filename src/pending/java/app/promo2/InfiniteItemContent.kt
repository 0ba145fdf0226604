/*
 * Renders one list item as a MenuItemContent. The item has the title from titleHolder, a vertical
 * LinkIcon with no icon, equal horizontal and vertical padding from Dimens2, and a click handler
 * bound to item. The Compose runtime supplies the Composer and change flags on each invocation.
 */
package app.promo2

import androidx.compose.runtime.Composer
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import kotlin.Unit
import kotlin.jvm.internal.Ref
import station.ui.ItemClickLambda
import text.PaddingValues

internal class InfiniteItemContent(
  private val titleHolder: Ref.ObjectRef<String?>,
  private val onItemClick: (InfiniteComponentDataItem) -> Unit,
  private val item: InfiniteComponentDataItem,
  private val index: Int) : Function2<Composer, Int, Unit> {
  /**
   * titleHolder is read on every invocation, so a title changed in the shared Ref shows on the
   * next recomposition.
   */
  override fun invoke(p1: Composer, p2: Int) {
    // The branches differ only in the last ItemClickLambda argument: 1 when index is 0 and 2 for
    // any other index, negative ones included.
    when (index) {
      0 -> {
        // Skip recomposition when the inputs are unchanged
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          MenuItemContent(titleHolder.element,
              LinkIcon(iconComposable = null,
                  disabled = false,
                  orientation = Orientation.VERTICAL),
              ItemClickLambda(onItemClick, item, 1),
              PaddingValues(Dimens2.horizontalPadding, Dimens2.verticalPadding, Dimens2.horizontalPadding, Dimens2.verticalPadding),
              p1, 64, 0)
        }
      }
      else -> {
        // Same skip check as the first branch, so an unchanged item is not redrawn.
        if ((p2 and 0xb) == 2 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          MenuItemContent(titleHolder.element,
              LinkIcon(iconComposable = null,
                  disabled = false,
                  orientation = Orientation.VERTICAL),
              ItemClickLambda(onItemClick, item, 2),
              PaddingValues(Dimens2.horizontalPadding, Dimens2.verticalPadding, Dimens2.horizontalPadding, Dimens2.verticalPadding),
              p1, 64, 0)
        }
      }
    }
  }
}
