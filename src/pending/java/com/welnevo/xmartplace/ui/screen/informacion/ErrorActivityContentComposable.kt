package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Draws one of the error screen's buttons: kind 0 the tertiary, kind 1 the primary, others the secondary. */
internal class ErrorActivityContentComposable(val activity: InformationErrorActivity, val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val flags = changed
                // Drawing is skipped only when the parameter is unchanged and the composer is
                // skipping.
                if ((flags and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    // The cast to String throws if the state holds a null or non-string value.
                    val text = activity.tertiaryButtonText.value as String
                    val buttonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                    // size is unused; StyledButton gets no size argument.
                    val size = ButtonSize.SMALL
                    // Kind 0 closes the screen without setting a result, so the caller sees the
                    // default result.
                    val onClick = ErrorActivityFinishAction(activity, 0)
                    val padding = PaddingValues(
                        top = Dimens2.spacingMedium, bottom = Dimens2.spacingExtraLarge
                    )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    SubscriptionButtons.StyledButton(
                        text, style, 0, onClick, buttonPadding, isEnabled, 0.0f, composer, 0x00030040, 0x00000044
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val flags = changed
                if ((flags and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    // Reading the state here triggers recomposition when the text changes.
                    val text = activity.primaryButtonText.value as String
                    val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Kind 1 is the only action that reports errorType to the caller.
                    val onClick = ErrorActivityFinishAction(activity, 1)
                    val padding = PaddingValues(
                        top = Dimens2.spacingSmall
                    )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    SubscriptionButtons.StyledButton(
                        text, style, 0, onClick, buttonPadding, isEnabled, 0.0f, composer, 0x00030040, 0x00000044
                    )
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val flags = changed
                if ((flags and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    val text = activity.secondaryButtonText.value as String
                    val buttonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                    val size = ButtonSize.SMALL
                    // Kind 2 falls into the finish-only branch, the same as kind 0.
                    val onClick = ErrorActivityFinishAction(activity, 2)
                    val padding = PaddingValues(
                    vertical = Dimens2.spacingSmall
                )
                    val enabled = true
                    val style = buttonStyle
                    val buttonPadding = padding
                    val isEnabled = enabled
                    SubscriptionButtons.StyledButton(
                        text, style, 0, onClick, buttonPadding, isEnabled, 0.0f, composer, 0x00030040, 0x00000044
                    )
                }
                else {
                    // Must close the group when skipping to keep composition consistent.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
