/*
 * Lays out two equally wide buttons in a row with an 8dp gap between them: cancel on the left in
 * the secondary style, and confirm on the right in the large primary style. Only the two click
 * lambdas read enableActions, at tap time, so both buttons are styled the same whether or not
 * actions are enabled.
 */
package com.welnevo.xmartplace.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton

/** A sheet's two answers side by side: cancel, then confirm (success); disabled, the taps do nothing. */
@Composable
fun ButtonsPair(
    modifier: Modifier,
    cancelText: String,
    successText: String,
    enableActions: Boolean,
    onSuccessClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // weight(1f) on both buttons gives each half of the width left after the gap, whatever the
        // lengths of the two texts. The guard uses the enableActions value captured at this
        // composition.
        StyledButton(text = cancelText, style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT), onClick = { if (enableActions) onCancelClick() }, modifier = Modifier.weight(1f))
        StyledButton(text = successText, style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE), onClick = { if (enableActions) onSuccessClick() }, modifier = Modifier.weight(1f))
    }
}
