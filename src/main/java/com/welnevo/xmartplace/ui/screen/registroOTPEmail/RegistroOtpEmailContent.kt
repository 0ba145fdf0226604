package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

/** The verified-email screen's title, above its animation. */
@Composable
fun Content() {
    Text(stringResource(R.string.registro_otp_email_title))
}

/** Below the animation: progress while the screen waits to move on by itself. */
@Composable
fun Buttons() {
    LinearProgressIndicator()
}
