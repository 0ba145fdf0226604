package com.welnevo.xmartplace.ui.screen.pellaria.refund

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton

/**
 * The screen's primary button (in no file; written from PellaRiaRefundFinalizedFragment): the text
 * [resId], a tap runs [click]; while [showProgress] holds true it shows its loading state and takes no tap.
 */
@Composable
fun ButtonXmart(resId: Int, click: () -> Unit, showProgress: MutableState<Boolean>) {
    StyledButton(
        text = stringResource(resId),
        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, isLoading = showProgress.value),
        onClick = { if (!showProgress.value) click() },
    )
}
