/*
 * Renders the large, left-aligned primary button with the captured text and calls the captured
 * action on click.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

internal class InformationFragmentSetPrimaryButtonClosure(
    private val btnText: String,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Dimens2.contentPadding is applied to the start, end and bottom edges but not the top,
        // whereas InformationErrorFragmentSetPrimaryButtonClosure1x1 adds no padding.
        SubscriptionButtons.StyledButton(
            text = btnText,
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            onClick = { action.invoke() },
            modifier = Modifier.padding(
                start = Dimens2.contentPadding, end = Dimens2.contentPadding, bottom = Dimens2.contentPadding),
            enabled = true
        )
    }
}
