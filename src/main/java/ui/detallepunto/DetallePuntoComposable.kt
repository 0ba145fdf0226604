/*
 * Draws one of two controls for the detail screen, chosen by kind. Kind 0 is the main styled
 * button; any other kind is a reload link that runs DetallePuntoAction kind 1.
 */
package ui.detallepunto

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.theme2.Dimens2
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import app.linkicon.LinkIcon
import app.ui2.MenuItemContent
import app.ui2.SubscriptionButtons

class DetallePuntoComposable(
    private val fragment: DetallePuntoFragment,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        val e = fragment
        when (kind) {
            0 -> {
                    // The text and the style's third argument come from textState and
                    // isFavoriteState, which ChargePointResultHandler sets. The third argument is
                    // the negation, so isFavoriteState false gives true.
                    val value = e.textState.value as String
                    val textLeft = ButtonAlignment.TEXT_LEFT
                    val largeSize = ButtonSize.LARGE
                    val loading = !(e.isFavoriteState.value as Boolean)
                    val s = PrimaryButtonStyle(textLeft, largeSize, loading)
                    SubscriptionButtons.StyledButton(
                    text = value,
                    style = s,
                    onClick = DetallePuntoAction(e, 0),
                    paddingValues = PaddingValues(
                        start = Dimens2.buttonPadding,
                        top = Dimens2.buttonPadding,
                        end = Dimens2.buttonPadding,
                        bottom = Dimens2.buttonBottomPadding
                    ),
                    showIcon = true
                    )
            }
            else -> {
                    val text = e.getString(R.string.charge_point_reload)
                    val linkIcon = LinkIcon(false, null, null)
                    MenuItemContent(
                    text,
                    linkIcon,
                    DetallePuntoAction(e, 1),
                    PaddingValues(vertical = Dimens2.linkPadding)
                    )
            }
        }
    }

}
