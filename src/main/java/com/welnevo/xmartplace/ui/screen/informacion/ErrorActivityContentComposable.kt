/*
 * Draws one button of the InformationErrorActivity error screen, with the kind picking the
 * button's text state, style, padding and the matching ErrorActivityFinishAction. Each branch
 * reads its label from the activity when it composes and passes it to
 * SubscriptionButtons.StyledButton. Every button closes the activity when clicked. Only the
 * primary button's action, kind 1, first sets errorType as the activity result.
 */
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
                run {
                    val text = activity.tertiaryButtonText.value as String
                    val buttonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                    val size = ButtonSize.SMALL
                    // Finish action kind 0 only closes the activity and sets no result.
                    val onClick = ErrorActivityFinishAction(activity, 0)
                    // The tertiary button gets the largest bottom spacing of the three.
                    val padding = PaddingValues(
                        top = Dimens2.spacingMedium, bottom = Dimens2.spacingExtraLarge
                    )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    // showIcon is passed true here and in both other branches.
                    SubscriptionButtons.StyledButton(
                        text = text, style = style, onClick = onClick, paddingValues = buttonPadding, showIcon = isEnabled
                    )
                }
            }

            1 -> {
                run {
                    val text = activity.primaryButtonText.value as String
                    // Only the primary style carries a size, LARGE; the secondary styles take
                    // none.
                    val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Kind 1 sets activity.errorType as the result before finishing, so the caller
                    // receives that value as the result code.
                    val onClick = ErrorActivityFinishAction(activity, 1)
                    val padding = PaddingValues(
                        top = Dimens2.spacingSmall
                    )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    SubscriptionButtons.StyledButton(
                        text = text, style = style, onClick = onClick, paddingValues = buttonPadding, showIcon = isEnabled
                    )
                }
            }
            else -> {
                run {
                    val text = activity.secondaryButtonText.value as String
                    val buttonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                    val size = ButtonSize.SMALL
                    // Kind 2 falls into the finish action's else branch and, like kind 0, closes
                    // the activity without a result.
                    val onClick = ErrorActivityFinishAction(activity, 2)
                    val padding = PaddingValues(
                    vertical = Dimens2.spacingSmall
                )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    SubscriptionButtons.StyledButton(
                        text = text, style = style, onClick = onClick, paddingValues = buttonPadding, showIcon = isEnabled
                    )
                }
            }
        }
    }
}
