package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R

/**
 * The enter-code screen's send button: enabled only while the code is not being submitted, so a
 * second tap waits for the answer.
 */
@Composable
fun form(navController: NavController, onBackClick: () -> Unit, onClickAction: () -> Unit, submutting: Boolean) {
    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, submutting)
    val d = Dimens2
    val padding = PaddingValues(start = d.spaceMedium, end = d.spaceMedium, bottom = d.spaceLarge)
    SubscriptionButtons.StyledButton(text = stringResource(R.string.enter_promotional_code__button), style = style, onClick = onClickAction, paddingValues = padding, showIcon = true)
}
