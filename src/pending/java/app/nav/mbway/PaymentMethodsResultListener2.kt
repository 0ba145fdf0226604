/*
 * A two-argument callback with three uses chosen by caseIndex. Index 0 takes a Composer and an Int
 * of change flags and draws the add-payment-method button; the button's click runs
 * PaymentMethodsCallback case 0. The other indices ignore p1, read boolean flags from the Bundle
 * in p2 with false as the default, and update the fragment and its view model.
 */
package app.nav.mbway

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel

class PaymentMethodsResultListener2(
    private val fragment: PaymentMethodsFragment,
    private val caseIndex: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        when (caseIndex) {
            0 -> {
                // Case 0 needs p1 to be a Composer and p2 a Number. Any other types throw
                // ClassCastException.
                val n = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Recompose unless the composer allows skipping unchanged content
                if ((changed and 11) != 2 || !n.skipping) {
                    val t = fragment.getString(2132019227)
                    val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val v = PaymentMethodsCallback(fragment, 0)
                    val x = Dimens2.horizontalPadding
                    val y = PaddingValues(start = x, end = x, bottom = Dimens2.bottomPadding)
                    StyledButton(t, u, 0, v, y, true, 0f, n, 196672, 68)
                } else {
                    // skipToGroupEnd keeps the composer's group structure in step when this body
                    // is skipped.
                    n.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // Cases 1 and 2 need p2 to be a Bundle, or the cast throws.
                val b = p2 as Bundle
                val z3 = b.getBoolean("card_added", false)
                val flag2 = b.getBoolean("cobrand_added", false)
                // hasBankCards is set from cobrand_added before either view model call. It becomes
                // false when the key is missing.
                fragment.hasBankCards = flag2
                // A true card_added sets the mbway status on. Otherwise the view model is put into
                // refreshing.
                if (z3) {
                    PaymentMethodsViewModel.setMbwayStatus(fragment.viewModel, true)
                } else {
                    fragment.viewModel.setRefreshing(true)
                }
                return Unit
            }
            else -> {
                val b = p2 as Bundle
                val z = b.getBoolean("mbway_added", false)
                // A missing or false mbway_added leaves the view model unchanged.
                if (z) {
                    fragment.viewModel.setLoading(true)
                }
                return Unit
            }
        }
    }
}
