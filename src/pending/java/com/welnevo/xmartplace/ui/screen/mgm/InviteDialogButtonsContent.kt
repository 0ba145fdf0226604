package com.welnevo.xmartplace.ui.screen.mgm

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import n0.ComposerImpl
import app.theme2.Dimens2
import app.ui2.StyledButton

/**
 * Compose content for the two dialog buttons; caseIndex 0 draws the primary button, any other
 * value draws the secondary one.
 */
class InviteDialogButtonsContent(
    private val dialog: MgmInfoDialogFragment,
    @field:SuppressLint("SyntheticAccessor") private val caseIndex: Int = 0,
) : Function2<Composer?, Int, Unit> {

    @SuppressLint("ResourceType")
    @Suppress("kotlin:S1656")
    override fun invoke(p0: Composer?, p1: Int) {
        when (caseIndex) {
            0 -> {
                // When the changed bits say nothing changed and the composer can skip, the whole
                // body is skipped so the button is not rebuilt.
                if ((p1 and 0xb) == 2 && (p0 as ComposerImpl).B()) {
                    p0.P()
                } else {
                    val i = dialog.getString(2132019041)
                    // The primary button dismisses through DismissDialogAction with index 0 and
                    // gets larger top padding than bottom.
                    StyledButton(
                        i,
                        PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                        0,
                        DismissDialogAction(dialog, 0),
                        PaddingValues(top = Dimens2.spacingL, bottom = Dimens2.spacingS),
                        true,
                        0f,
                        p0,
                        196672,
                        68
                    )
                }
            }

            else -> {
                // Same skip rule as the primary branch; both branches must keep it or
                // recomposition redraws needlessly.
                if ((p1 and 0xb) == 2 && (p0 as ComposerImpl).B()) {
                    p0.P()
                } else {
                    val i = dialog.getString(2132019043)
                    // The secondary button dismisses with index 1, so the two buttons stay
                    // distinguishable to the dismiss handler.
                    StyledButton(
                        i,
                        SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                        0,
                        DismissDialogAction(dialog, 1),
                        PaddingValues(vertical = Dimens2.spacingS),
                        true,
                        0f,
                        p0,
                        196672,
                        68
                    )
                }
            }
        }
    }

}
