package app.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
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
 * for the other cases.
 */
class RegisterFragmentFunction2(@JvmField val fragment: RegisterFragment, @JvmField val caseIndex: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(_result: Any?, dataParameter: Any?): Any = when (caseIndex) {
    0 -> {
        val data = dataParameter as Bundle
        // Both result listeners read the same key "data_key_terms_check"; if it is missing, the
        // value is false.
        fragment.viewModel.termsChecked.j(data.getBoolean("data_key_terms_check", false))
        Unit
    }
    1 -> {
        val data = dataParameter as Bundle
        fragment.viewModel.privacyChecked.j(data.getBoolean("data_key_terms_check", false))
        Unit
    }
    2 -> {
        val composer = _result as Composer
        // Skip recomposition when nothing relevant changed
        if (((dataParameter as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = fragment.getString(R.string.btn_continue)
            val alignment = ButtonAlignment.TEXT_LEFT
            val size = ButtonSize.LARGE
            // The button is disabled while loadingState is true, which stops a second submit
            // during a request.
            val enabled = !fragment.loadingState.value
            val style = PrimaryButtonStyle(alignment, size, enabled)
            val onClick = RegisterFragmentFunction0(fragment, 2)
            val horizontal = Dimens2.spacingHorizontal
            val top = Dimens2.spacingVertical
            val bottom = Dimens2.spacingBottom
            // Clicking calls Function0 case 2. Its horizontal padding is the same on both sides,
            // and its vertical padding is taken from separate top and bottom dimensions.
            StyledButton(text, style, 2131231233, onClick, PaddingValues(horizontal, top, horizontal, bottom), true, 0.0f, composer, 196672, 64)
        }
        Unit
    }
    else -> {
        val composer = _result as Composer
        if (((dataParameter as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = fragment.getString(R.string.register__signin)
            val orientation = Orientation.VERTICAL
            TextButton(
                text,
                LinkIcon(false, null, null, 26),
                RegisterFragmentFunction0(fragment, 3),
                PaddingValues(top = Dimens2.spacingVertical),
                composer,
                64,
                0
            )
        }
        Unit
    }
    }
}
