package app.voucher.nav

import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import b0.N_2
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.voucher.VoucherDetailsFragment
import app.ui2.MenuItemContent
import app.ui2.SubscriptionButtons

/**
 * Mode 0 draws the primary button that opens the QR code; any other mode draws the menu item that
 * runs the fragment's stored action.
 */
class VoucherDetailsContent(private val fragment: VoucherDetailsFragment, private val mode: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changed: Any?) {
        val fragment = fragment
        when(mode) {
            0 -> {
                val composer = composerArg as Composer
                // Same skip rule as the other composables: redraw unless the change bits equal 2
                // and the composer allows skipping.
                if (((changed as Number).toInt() and 0xb) != 2 || !composer.skipping) {
                    // The button uses the same text resource as the analytics label in mode 0, so
                    // the screen and the event stay in step.
                    SubscriptionButtons.ActionButton(
                        text = fragment.getString(2132020133),
                        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        icon = R.drawable.ic_data_right_arrow,
                        onClick = VoucherDetailsActions(fragment, 0),
                        padding = N_2(
                            Dimens2.screenPadding,
                            Dimens2.screenPadding,
                            Dimens2.screenPadding,
                            Dimens2.screenPadding
                        ),
                        fillMax = true,
                        letterSpacing = 0.0f,
                        composer = composer,
                        id = 196672,
                        type = 64
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 0xb) != 2 || !composer.skipping) {
                    // The title is read from the fragment's state, so the item shows the current
                    // value at each recomposition.
                    MenuItemContent.MenuItem(
                        text = fragment.titleState.value,
                        visuals = LinkIcon(false),
                        onClick = VoucherDetailsActions(fragment, 1),
                        padding = N_2(
                            Dimens2.screenPadding,
                            Dimens2.screenPadding,
                            Dimens2.screenPadding,
                            Dimens2.bottomPadding
                        ),
                        composer = composer,
                        id = 64,
                        type = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
