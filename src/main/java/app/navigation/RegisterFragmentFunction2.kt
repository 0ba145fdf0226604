package app.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.StyledButton
import app.ui2.TextButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.register.presentation.RegisterFragment
import kotlin.jvm.internal.Lambda

/**
 * Callbacks with two arguments: fragment-result listeners for cases 0 and 1, and Compose content
 * for the other cases (kind 2 the continue button, the others the sign-in link).
 */
class RegisterFragmentFunction2(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(_result: Any?, dataParameter: Any?): Any = when (caseIndex) {
    0 -> {
        val data = dataParameter as Bundle
        // Both result listeners read the same key "data_key_terms_check"; if it is missing, the
        // value is false.
        fragment.registerViewModel.termsChecked.setValue(data.getBoolean("data_key_terms_check", false))
        Unit
    }
    1 -> {
        val data = dataParameter as Bundle
        fragment.registerViewModel.privacyChecked.setValue(data.getBoolean("data_key_terms_check", false))
        Unit
    }
    else -> Unit
    }

    @Composable
    operator fun invoke() {
        when (caseIndex) {
            2 -> {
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
            StyledButton(text, style, { onClick() }, iconRes = R.drawable.ic_ui_arrow_right, padding = PaddingValues(horizontal, top, horizontal, bottom), fillWidth = true)
            }
            else -> {
            val text = fragment.getString(R.string.register__signin)
            val orientation = Orientation.VERTICAL
            // The sign-in link runs Function0 case 3.
            TextButton(
                text,
                LinkIcon(false, null, null),
                { RegisterFragmentFunction0(fragment, 3)() },
                PaddingValues(top = Dimens2.spacingVertical)
            )
            }
        }
    }
}
