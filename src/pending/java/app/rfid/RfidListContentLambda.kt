/*
 * Supplies composable content for the card list, where kind chooses between a primary action
 * button and a link-style menu item. Both take their label from a fragment value read during
 * composition and pass clicks to other callback classes. Each branch either emits its content or,
 * when nothing relevant changed and the composer allows skipping, skips its group.
 */
package app.rfid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment

internal class RfidListContentLambda(
    private val fragment: RfidListFragment,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val rfidListFragment = fragment

        when (kind) {

            0 -> {
                // Content is skipped when inputs are unchanged and the composer allows skipping
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Clicks run the fragment's fallback action through RfidListActionLambda kind
                    // 0, and the button is always enabled.
                    StyledButton(
                        text = rfidListFragment.actionText.value,
                        style = PrimaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE,
                            enableShadows = false,
                        ),
                        onClick = RfidListActionLambda(rfidListFragment, 0),
                        margin = PaddingValues(Dimens2.defaultPadding),
                        enabled = true,
                        composer = composer,
                        i = 196672,
                        i2 = 68
                    )
                } else {
                    // The skip path must end the group so that the composer stays aligned with the
                    // content emitted on the previous pass.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((changed and 11) != 2 || !composer.skipping) {
                    // Clicks open shipment data for the current card through PellaRiaController,
                    // and do nothing when the card has none.
                    MenuItemContent(
                        text = rfidListFragment.linkText.value,
                        icon = LinkIcon(false, orientation = Orientation.VERTICAL),
                        onClick = PellaRiaController(rfidListFragment),
                        padding = PaddingValues(vertical = Dimens2.defaultPadding),
                        composer = composer,
                        i = 64,
                        i2 = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
