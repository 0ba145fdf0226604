package com.welnevo.xmartplace.ui.screen.webviewinfo

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.welnevo.xmartplace.R

/** The app's bold face (Poppins bold) for Compose text. */
object FontHelper {
    @JvmStatic
    fun getBoldFontFamily(): FontFamily = FontFamily(Font(R.font.poppins_bold))
}
