package com.welnevo.xmartplace.ui.screen.plugin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnevo.xmartplace.R
import ui.theme.AppTheme

/** The plug-in screen's frame: the app's theme around its content. */
@Composable
fun ScreenContent(content: @Composable () -> Unit) = AppTheme { content() }

/** The plug-in step: asks the user to plug the car in; a tap runs [onClick]. */
@Composable
fun SidePlugInBox(onClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = onClick)) {
        Text(stringResource(R.string.plug_in_title), fontSize = 20.sp)
        Text(stringResource(R.string.plug_in_message), modifier = Modifier.padding(top = 8.dp))
    }
}
