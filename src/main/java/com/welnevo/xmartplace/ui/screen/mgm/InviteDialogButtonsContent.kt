/*
 * Draws one of the two Compose buttons inside the referral info dialog. A caseIndex of 0 gives the
 * large primary "accept" button, and any other value gives the secondary "how it works" button.
 * Each button takes its text from the dialog's string resources. Each button's click goes to a
 * DismissDialogAction built with the same dialog and the index 0 or 1, matching the case that drew
 * it.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R

class InviteDialogButtonsContent(
    private val dialog: MgmInfoDialogFragment,
    @field:SuppressLint("SyntheticAccessor") private val caseIndex: Int = 0,
) {

    @SuppressLint("ResourceType")
    @Composable
    operator fun invoke() {
        // Only 0 selects the accept button, so an index of 1, 2 or any other number draws the same
        // secondary button.
        when (caseIndex) {
            0 -> {
                val i = dialog.getString(R.string.mgm_info_dialog_btn_accept)
                SubscriptionButtons.StyledButton(
                    text = i,
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    onClick = DismissDialogAction(dialog, 0),
                    paddingValues = PaddingValues(top = Dimens2.spacingL, bottom = Dimens2.spacingS),
                    showIcon = true,
                )
            }

            else -> {
                // This branch uses symmetric vertical padding and no explicit size, unlike the
                // accept button, which has larger top padding and ButtonSize.LARGE.
                val i = dialog.getString(R.string.mgm_info_dialog_how_works)
                SubscriptionButtons.StyledButton(
                    text = i,
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    onClick = DismissDialogAction(dialog, 1),
                    paddingValues = PaddingValues(vertical = Dimens2.spacingS),
                    showIcon = true,
                )
            }
        }
    }

}
