package com.welnevo.xmartplace.ui.screen.mgm

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton

/** The screens' large primary button showing [text]; [disabled] greys it out. */
@Composable
fun MgmButton(text: String, onClick: () -> Unit, disabled: Boolean) =
    StyledButton(text, PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, disabled), onClick, fillWidth = true)
