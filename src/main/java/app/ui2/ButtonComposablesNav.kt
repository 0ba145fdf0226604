package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.R

/**
 * The screens' buttons (primary, secondary, main, small) over SubscriptionButtons' styled button,
 * and the name some screens reach NavigationHelper's lookup by.
 */
object ButtonComposables {
    /** Where a primary button stands; data screens' buttons take no outer padding. */
    enum class ButtonTypes {
        IN_DATA_SCREENS,
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavigationHelper.findNavController(fragment)

    /** A large primary button; a null onClick or a false enabled state shows it disabled. */
    @Composable
    fun PrimaryButton(
        label: String,
        onClick: (() -> Unit)?,
        icon: Int? = null,
        enabled: MutableState<Boolean>? = null,
        types: ButtonTypes? = null,
    ) {
        val disabled = onClick == null || enabled?.value == false
        SubscriptionButtons.StyledButtonContent(
            text = label,
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, disabled),
            icon = icon ?: R.drawable.ic_ui_arrow_right,
            onClick = { onClick?.invoke() },
            paddingValues = if (types == ButtonTypes.IN_DATA_SCREENS) PaddingValues(0.dp) else PaddingValues(8.dp),
            showIcon = icon != null,
        )
    }

    /** A secondary button; main picks the large primary look instead. */
    @Composable
    fun SecondaryButton(onClick: () -> Unit, label: String, icon: Int? = null, main: Boolean = false) {
        SubscriptionButtons.StyledButtonContent(
            text = label,
            style = if (main) PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE) else SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT),
            icon = icon ?: R.drawable.ic_ui_arrow_right,
            onClick = onClick,
            paddingValues = PaddingValues(8.dp),
            showIcon = icon != null,
        )
    }

    /** A secondary button labelled by a string resource. */
    @Composable
    fun SecondaryButton(text: Int, onClick: () -> Unit) {
        SecondaryButton(onClick = onClick, label = stringResource(id = text))
    }

    /** The screen's main (primary) button, labelled by a string resource. */
    @Composable
    fun MainButton(text: Int, onClick: () -> Unit) {
        PrimaryButton(label = stringResource(id = text), onClick = onClick)
    }

    /** A small primary button. */
    @Composable
    fun ButtonRedSm(text: String, onClick: () -> Unit) {
        SubscriptionButtons.StyledButtonContent(
            text = text,
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.SMALL),
            onClick = onClick,
        )
    }
}
