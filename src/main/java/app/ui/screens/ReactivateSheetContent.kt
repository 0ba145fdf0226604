/*
 * Draws one of the two buttons of ReactivateUserDialog, chosen by kind. Kind 0 draws a secondary
 * exit button, and any other value draws a large primary reactivate button. Each button gets a
 * ReactivateSheetAction of the matching kind, so exit runs the dismiss lambda and reactivate runs
 * reactivateUser. Both buttons take their labels from the dialog's activity. The dialog invokes
 * one instance per ComposeView inside setContent.
 */
package app.ui.screens

import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.button.ButtonAlignment
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

import com.welnevo.xmartplace.R


class ReactivateSheetContent(
    private val sheet: ReactivateUserDialog,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> {
                run {
                    // The label is resolved through the activity on each composition, so it
                    // follows that activity's resources.
                    SubscriptionButtons.StyledButton(
                        sheet.activity.getString(R.string.label_exit),
                        SecondaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            false
                        ),
                        0,
                        ReactivateSheetAction(sheet, 0),
                        PaddingValues(bottom = Dimens2.spacing),
                        true
                    )
                }
            }

            else -> {
                run {
                    // This button differs from the exit one only in its label, its primary style
                    // with ButtonSize.LARGE, and its action kind 1.
                    SubscriptionButtons.StyledButton(
                        sheet.activity.getString(R.string.btn_reactivate_account),
                        PrimaryButtonStyle(
                            ButtonAlignment.TEXT_LEFT,
                            ButtonSize.LARGE,
                            false
                        ),
                        0,
                        ReactivateSheetAction(sheet, 1),
                        PaddingValues(bottom = Dimens2.spacing),
                        true
                    )
                }
            }
        }
    }
}
