/*
 * Renders one of two controls for the loyalty sign-up screen and routes each tap to
 * LoyaltyNewFormFunction with a fixed case number, chosen by the case given at construction. Case
 * 0 draws the join button, whose tap runs form case 2, which validates the form and submits it.
 * Any other case draws the menu row, whose tap runs form case 3, which lands in that class's
 * fallback branch.
 */
package app.loyalty

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment

/**
 * Callers use an instance as a composable lambda. Case is fixed for the instance's lifetime, so
 * each instance renders exactly one of the two controls.
 */
class LoyaltyNewComposables(
    private val _fragment: LoyaltyNewFragment,
    private val case: Int
) {
    @Composable
    operator fun invoke() {
        when(case) {
            0 -> {
                // The join button: waiting (no tap) until the form is valid
                StyledButton(
                    text = _fragment.getString(R.string.loyalty_new__join),
                    style = PrimaryButtonStyle(
                        ButtonAlignment.TEXT_LEFT,
                        ButtonSize.LARGE,
                        _fragment.formValidState.value.not()
                    ),
                    onClick = { LoyaltyNewFormFunction(_fragment, 2).invoke() },
                    modifier = Modifier.padding(
                        start = Dimens2.spaceLarge,
                        top = Dimens2.spaceLarge,
                        end = Dimens2.spaceLarge
                    ),
                )
            }
            else -> {
                // The row always gets an enabled link icon, and its tap reaches the fragment's
                // backCallback through form case 3.
                MenuItemContent(
                    text = _fragment.getString(R.string.loyalty_new__later),
                    icon = LinkIcon(
                        disabled = false,
                    ),
                    onClick = { LoyaltyNewFormFunction(_fragment, 3).invoke() },
                    modifier = Modifier.padding(
                        start = Dimens2.spaceLarge,
                        top = Dimens2.spaceExtraLarge,
                        end = Dimens2.spaceLarge
                    ),
                )
            }
        }
    }
}
