/*
 * Supplies Compose content for the alliances fragment by kind: kind 0 draws a menu item whose
 * click starts unlinking the Carrefour card, and any other kind draws the unlink toast. When the
 * toast's animation ends, its callback rebinds the fragment's card view with false, so the card
 * area is refreshed only after the toast has run.
 */
package app.loyalty.lambda

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.network.AnimatedToast
import app.network.StringResources
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.TaldeTroAlliancesFragment
import ui.theme.ColorPalette

/**
 * Compose content of [TaldeTroAlliancesFragment] chosen by [kind]: 0 shows
 * the withdraw card link, any other value the toast that closes by
 * rebinding the Carrefour card view.
 */
class AllianceComposeLambda(
    private val fragment: TaldeTroAlliancesFragment,
    private val kind: Int
) {

    /**
     * invoke is composable, so it must be called from inside a composition; because kind is fixed,
     * each recomposition draws the same branch.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The label is read through the fragment, so the fragment must be attached to a
                // context when this composes.
                val unlinkCarrefourCardText = fragment.getString(R.string.alliance_unlink_card)
                val verticalOrientation = Orientation.VERTICAL
                MenuItemContent(
                    unlinkCarrefourCardText,
                    LinkIcon(
                        disabled = false,
                        startIcon = null
                    ),
                    { fragment.unlinkCarrefourCard() },
                    Modifier.padding(top = Dimens2.spacing)
                )
            }

            else -> {
                val backgroundColor = ColorPalette.darkRed
                val unlinkCarrefourText = StringResources.getString(currentComposer, R.string.unlink_carrefour)
                val darkRed = ColorPalette.darkRed
                // Both the icon tint and the text use the palette's dark red, and startVisibleMs
                // is set to 3000 ms.
                AnimatedToast(
                    iconTint = backgroundColor,
                    title = unlinkCarrefourText,
                    subtitle = null,
                    textColor = darkRed,
                    startVisibleMs = 3000L,
                    onAnimationEnd = { TaldeTroAlliancesFragment.bindCarrefourCard(fragment, false) }
                )
            }
        }
    }
}
