package com.welnevo.xmartplace.ui.screen.recargavehiculo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.content.ScreenContentLambda

/**
 * The charging screen's content while the charge runs: its title, a progress mark while an event is
 * awaited, and the stop button (ScreenContentLambda case 3), which asks before stopping.
 */
@Composable
fun ReadyScreen(
    onStopClick: () -> Unit,
    finishCharging: () -> Unit,
    showErrorDialog: () -> Unit,
    navigateAfterEvent: () -> Unit,
    loadingState: Boolean,
    fragment: RecargarVehiculoFragment,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = "ctm_charging_title".translate(), fontSize = 20.sp)
        if (loadingState) CircularProgressIndicator()
        ScreenContentLambda(fragment, 3)()
    }
}
