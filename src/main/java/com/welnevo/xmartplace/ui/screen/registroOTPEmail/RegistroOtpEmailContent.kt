package com.welnevo.xmartplace.ui.screen.registroOTPEmail

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.registration.otp.RegistroOtpContentLambda
import com.welnevo.xmartplace.R

/** The verified-email screen's title, above its animation. */
@Composable
fun Content() {
    Text(stringResource(R.string.registro_otp_email_title))
}

/** Below the animation: the button that opens the email app, then the one that logs out. */
@Composable
fun RegistroOtpEmailFragment.Buttons() {
    Column {
        RegistroOtpContentLambda(this@Buttons, 1)()
        RegistroOtpContentLambda(this@Buttons, 0)()
    }
}
