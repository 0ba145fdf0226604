package com.welnevo.xmartplace.ui.screen.voucher

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import ui.theme.AppTheme

/** The voucher QR screen's theme: the app's theme with its type styles. */
@Composable
fun AppTypographyTheme(content: @Composable () -> Unit) = AppTheme(content = content)

/** A picture under the QR: the image [imageResDown], centred, with [paddingImage] around it. */
@Composable
fun ParkingView(modifier: Modifier, imageResDown: Int, contentDescription: String, paddingImage: Dp) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(imageResDown), contentDescription = contentDescription, modifier = Modifier.padding(paddingImage))
    }
}
