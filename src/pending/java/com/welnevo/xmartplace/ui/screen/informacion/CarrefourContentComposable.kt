/*
 * Supplies the content of one button on the InformationCarrefourFragment screen, with the kind
 * choosing which one. It is invoked with a Composer and change flags. When drawing, it builds a
 * SubscriptionButtons.StyledButton whose click runs a CarrefourFragmentAction of the same role.
 * Kind 0's action pops back to the subscription manager destination, and the other kinds run the
 * fragment's onBindingReady.
 */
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

/** Kind 0 draws the secondary button of the screen, other kinds the primary button. */
class CarrefourContentComposable(val fragment: InformationCarrefourFragment, val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val flags = changed
                // The button is drawn unless the change flags mark the inputs as unchanged and the
                // composer is skipping; in that case the earlier output is kept.
                if ((flags and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    // The label comes from a fixed string resource, unlike the other branch, which
                    // reads the fragment's buttonLabel.
                    val text = fragment.getString(2132018805)
                    val buttonStyle = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false)
                    val size = ButtonSize.SMALL
                    // If no NavController is found, the click does nothing.
                    val onClick = CarrefourFragmentAction(fragment, 0)
                    val padding = PaddingValues(
                        start = Dimens2.spacingLarge, end = Dimens2.spacingLarge, bottom = Dimens2.spacingLarge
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
                    // Skipping leaves the previously emitted content in place.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val flags = changed
                if ((flags and 0x0000000b) != 0x00000002 || !composer.skipping) {
                    // Reads the fragment's current buttonLabel each time this branch draws.
                    val text = fragment.buttonLabel.value as String
                    val buttonStyle = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    // Kind 1 runs the fragment's onBindingReady callback.
                    val onClick = CarrefourFragmentAction(fragment, 1)
                    // Only bottom padding here, where the secondary button also has start and end
                    // spacing.
                    val padding = PaddingValues(bottom = Dimens2.spacingLarge)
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
        }
    }
}
