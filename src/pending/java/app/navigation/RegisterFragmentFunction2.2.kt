// Rest of RegisterFragmentFunction2 (app/navigation/RegisterFragmentFunction2.kt), line for line: kinds 0 and 1
// (the terms and privacy result listeners) and the else kind (the sign-in link), which nothing in the app creates
// yet (RegisterFragment makes kind 2, the continue button); they go back into the class's when() with their callers.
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
