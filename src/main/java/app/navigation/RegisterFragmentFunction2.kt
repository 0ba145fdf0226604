package app.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment

/**
 * Compose content of the register screen, chosen by caseIndex: kind 2 is the continue button.
 */
class RegisterFragmentFunction2(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            else -> {
            val text = fragment.getString(R.string.btn_continue)
            val alignment = ButtonAlignment.TEXT_LEFT
            val size = ButtonSize.LARGE
            // The style's last value is its disabled flag: the button is disabled while the form is not complete.
            val disabled = !fragment.loadingState.value
            val style = PrimaryButtonStyle(alignment, size, disabled)
            val onClick = RegisterFragmentFunction0(fragment, 2)
            val horizontal = Dimens2.spacingHorizontal
            val top = Dimens2.spacingVertical
            val bottom = Dimens2.spacingBottom
            // Clicking calls Function0 case 2. Its horizontal padding is the same on both sides,
            // and its vertical padding is taken from separate top and bottom dimensions.
            StyledButton(text, style, { onClick() }, iconRes = 2131231233, padding = PaddingValues(horizontal, top, horizontal, bottom), fillWidth = true)
            }
        }
    }
}
