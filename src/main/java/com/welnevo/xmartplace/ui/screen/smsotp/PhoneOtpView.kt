package com.welnevo.xmartplace.ui.screen.smsotp

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welnevo.xmartplace.R

/** The SMS code screen's button row: a back button, shown when backEnabled, that runs onBack. */
@Composable
fun PhoneOtpView(backEnabled: Boolean, onBack: () -> Unit) {
    if (backEnabled) TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
}
