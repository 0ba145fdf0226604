package com.welnevo.xmartplace.ui.screen.webservice3ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The payment error screen's body: its content in one padded column. */
@Composable
fun Screen(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) { content() }
}

/** An image over the message, and the remark under it when there is one. */
@Composable
fun DisplayMessage(imageResId: Int, message: String, remarkMessage: String) {
    Image(painterResource(imageResId), contentDescription = null)
    Text(message)
    if (remarkMessage.isNotEmpty()) Text(remarkMessage)
}
