package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.Dimens2
import com.welnevo.xmartplace.R

/** The card request's done screen: the request is on its way; the button goes home. */
@Composable
fun RequestDoneScreen(onHomeSelected: () -> Unit) {
    Column(Modifier.padding(Dimens2.defaultPadding)) {
        Text(stringResource(R.string.rfid_request_done_message))
        Mgm(text = stringResource(R.string.rfid_request_done_home), action = onHomeSelected)
    }
}
