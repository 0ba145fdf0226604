/*
 * Lays out an image above two texts in a 16dp padded column: the main text at 20sp bold, and the
 * secondary one 8dp below it. All three arguments are resource ids, which are resolved when the
 * content is composed.
 */
package com.welnevo.xmartplace.ui.screen.qr_reader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** An image over a bold title and a lighter text (the QR alert's header). */
@Composable
fun ImageWithTwoLessTextComposable(imgResId: Int, mainText: Int, secondaryText: Int) {
    Column(modifier = Modifier.padding(16.dp)) {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(painter = painterResource(imgResId), contentDescription = null)
        Text(stringResource(mainText), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(secondaryText), modifier = Modifier.padding(top = 8.dp))
    }
}
