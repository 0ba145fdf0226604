package app.saving

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer

import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.saving.SavingNoLoyaltyFragment

class NoLoyaltyComposable(private val fragment: SavingNoLoyaltyFragment, private val action: SavingNoLoyaltyDirection, private val mode: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            0 -> {
                // When no parameter changed and the composer can skip, the existing button is
                // reused instead of recomposed.
                if ((p2 and 0xB == 0x2) && p1.skipping) {
                    p1.P()
                } else {
                    // The string resource is referenced by raw id.
                    StyledButton(
                        fragment.getString(2132019879),
                        SecondaryButtonStyle(alignment = ButtonAlignment.TEXT_LEFT, false),
                        0,
                        NoLoyaltyNavigationAction(fragment, action, 0),
                        b_2.b(0.0f, Dimens2.verticalSpacing, 0.0f, 0.0f, 13),
                        true,
                        0.0f,
                        p1,
                        196672,
                        68,
                    )
                }
            }

            else -> {
                if ((p2 and 0xB == 0x2) && p1.skipping) {
                    p1.P()
                } else {
                    StyledButton(
                        fragment.getString(R.string.saving__discover),
                        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        0,
                        NoLoyaltyNavigationAction(fragment, action, 1),
                        null,
                        true,
                        0.0f,
                        p1,
                        196672,
                        84,
                    )
                }
            }
        }
    }
}
