/*
 * Composable action row of the voucher detail screen, chosen by mode: 0 draws the large primary
 * show-QR button, any other value draws a menu item titled from the fragment's titleState. Each
 * click goes through VoucherDetailsActions, mode 0 for the QR flow and mode 1 for the fragment's
 * stored callback.
 */
package app.voucher.nav

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import app.ui2.MenuItemContent
import app.ui2.SubscriptionButtons

class VoucherDetailsContent(private val fragment: VoucherDetailsFragment, private val mode: Int) {
    @Composable
    operator fun invoke() {
        val fragment = fragment
        when(mode) {
            0 -> {
                // Created on every recomposition; it only keeps the fragment reference, so the
                // click reads the voucher state when clicked, not when composed.
                val onClick = VoucherDetailsActions(fragment, 0)
                SubscriptionButtons.StyledButton(
                    text = fragment.getString(R.string.voucher_show_qr),
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    icon = R.drawable.ic_data_right_arrow,
                    onClick = { onClick() },
                    paddingValues = PaddingValues(
                        Dimens2.screenPadding,
                        Dimens2.screenPadding,
                        Dimens2.screenPadding,
                        Dimens2.screenPadding
                    ),
                    showIcon = true
                )
            }
            else -> {
                val onClick = VoucherDetailsActions(fragment, 1)
                // Bottom padding uses Dimens2.bottomPadding, unlike the button, where all four
                // sides use screenPadding.
                MenuItemContent(
                    text = fragment.titleState.value,
                    icon = LinkIcon(false),
                    onClick = { onClick() },
                    padding = PaddingValues(
                        Dimens2.screenPadding,
                        Dimens2.screenPadding,
                        Dimens2.screenPadding,
                        Dimens2.bottomPadding
                    )
                )
            }
        }
    }
}
