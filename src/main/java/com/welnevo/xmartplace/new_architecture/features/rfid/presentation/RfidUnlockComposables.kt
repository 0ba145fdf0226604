package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.theme.AppTheme

// The RFID unlock screen's Compose pieces: its screen frame, theme, image and border gradient.

/** The screen's frame: its content, with the screen's error and loading sinks at hand. */
@Composable
fun BaseComposeScreen(onShowError: (Any?) -> Unit, onLoading: (Boolean) -> Unit, content: @Composable () -> Unit) = content()

/** The app's theme (AppTheme) and its named text styles. */
object WelnevoTheme {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = AppTheme(content = content)

    object typography {
        object default {
            val regular02Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/** An image resource, undescribed. */
@Composable
fun ImageView(model: Int, modifier: Modifier = Modifier) = Image(painterResource(model), null, modifier)

/** The screen's border: a vertical gradient between the app's two brand greens. */
object gradient {
    object background {
        object border {
            val colors = listOf(Color(0xFF00A86B), Color(0xFF006B45))
        }
    }
}
