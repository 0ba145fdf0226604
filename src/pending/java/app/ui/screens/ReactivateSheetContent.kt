package app.ui.screens

import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.button.ButtonAlignment
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composer

import com.welnevo.xmartplace.R


class ReactivateSheetContent(
    private val sheet: ReactivateUserDialog,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when(kind) {
            0 -> {
                // Bit test on the change flags: when nothing changed and the composer can skip,
                // the button is not recomposed.
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Exit button with secondary style, wired to the dismiss action.
                    SubscriptionButtons.ActionButton(
                        sheet.activity.getString(R.string.label_exit),
                        SecondaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            false
                        ),
                        0,
                        ReactivateSheetAction(sheet, 0),
                        b_2.b(
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens2.spacing,
                            7
                        ),
                        true,
                        0.0f,
                        p1,
                        196672,
                        68
                    )
                }
            }

            else -> {
                if ((p2 and 11) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    // Primary action button, wired to the reactivate action.
                    SubscriptionButtons.ActionButton(
                        sheet.activity.getString(2132019580),
                        PrimaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            ButtonSize.LARGE,
                            false
                        ),
                        0,
                        ReactivateSheetAction(sheet, 1),
                        b_2.b(
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens2.spacing,
                            7
                        ),
                        true,
                        0.0f,
                        p1,
                        196672,
                        68
                    )
                }
            }
        }
    }
}
