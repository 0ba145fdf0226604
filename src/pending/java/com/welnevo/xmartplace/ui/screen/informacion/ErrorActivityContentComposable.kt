package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

/** Draws one of the error screen's buttons: kind 0 the tertiary, kind 1 the primary, others the secondary. */
internal class ErrorActivityContentComposable(val activity: InformationErrorActivity, val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading the state here recomposes the button when the text changes.
                val text = activity.tertiaryButtonText.value
                // Kind 0 closes the screen without setting a result, so the caller sees the
                // default result.
                SubscriptionButtons.StyledButton(
                    text = text,
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    icon = 0,
                    onClick = ErrorActivityFinishAction(activity, 0),
                    paddingValues = PaddingValues(top = Dimens2.spacingMedium, bottom = Dimens2.spacingExtraLarge),
                    showIcon = true,
                )
            }

            1 -> {
                val text = activity.primaryButtonText.value
                // Kind 1 is the only action that reports errorType to the caller.
                SubscriptionButtons.StyledButton(
                    text = text,
                    style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                    icon = 0,
                    onClick = ErrorActivityFinishAction(activity, 1),
                    paddingValues = PaddingValues(top = Dimens2.spacingSmall),
                    showIcon = true,
                )
            }
            else -> {
                val text = activity.secondaryButtonText.value
                // Kind 2 falls into the finish-only branch, the same as kind 0.
                SubscriptionButtons.StyledButton(
                    text = text,
                    style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
                    icon = 0,
                    onClick = ErrorActivityFinishAction(activity, 2),
                    paddingValues = PaddingValues(vertical = Dimens2.spacingSmall),
                    showIcon = true,
                )
            }
        }
    }
}
