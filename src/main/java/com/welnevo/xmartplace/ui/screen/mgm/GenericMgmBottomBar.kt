/*
 * Places two StyledButtons side by side with an 8 dp gap between them, and equal weights split the
 * remaining width in half. Both styles get the same disabled flag, the negation of enableActions,
 * so the two buttons are always enabled or disabled together.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton

/**
 * The two buttons at the foot of a sheet: cancel on the left, the main action on the right. With
 * enableActions false both are drawn disabled.
 */
@Composable
fun GenericMgmBottomBar(
    modifier: Modifier = Modifier,
    cancelText: String,
    successText: String,
    enableActions: Boolean,
    onSuccessClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    Row(modifier = modifier) {
        // Each button's modifier starts from a fresh Modifier, and weight comes from the Row's
        // scope. The caller's modifier therefore styles only the Row, never the buttons.
        StyledButton(
            text = cancelText,
            style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, !enableActions),
            onClick = onCancelClick,
            modifier = Modifier.weight(1f),
            fillWidth = true,
        )
        Spacer(Modifier.width(8.dp))
        StyledButton(
            text = successText,
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, !enableActions),
            onClick = onSuccessClick,
            modifier = Modifier.weight(1f),
            fillWidth = true,
        )
    }
}
