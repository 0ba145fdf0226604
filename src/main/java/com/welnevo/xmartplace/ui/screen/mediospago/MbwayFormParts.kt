package com.welnevo.xmartplace.ui.screen.mediospago

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.BrandColors
import app.theme2.TextColors
import com.welnevo.xmartplace.R

// The payment-method forms' Compose pieces: their text styles and colours, the gaps between blocks and
// items, an image, a coloured button, the method's icon badge and the card that saves the method as the default one.

object AppTheme {
    val textStyles = TextStyles
    val colors = Colors

    object TextStyles {
        val body4 = TextStyle(fontSize = 14.sp)
        val titleL2 = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }

    object Colors {
        val secondaryText = Color(TextColors.secondaryTextColor.toULong())
        val view = Color(TextColors.primaryTextColor.toULong())
        val primaryColor = Color(BrandColors.brandColor.toULong())
    }
}

/** A 24dp gap between two blocks of a form column. */
val SPACING24: Unit
    @Composable get() = Spacer(Modifier.height(24.dp))

/** An 8dp gap between two items of a row. */
val SPACING8: Unit
    @Composable get() = Spacer(Modifier.width(8.dp))

/** A drawable resource drawn at the given size and scale, undescribed. */
@Composable
fun GowImage(model: Int, modifier: Modifier, contentScale: ContentScale) =
    Image(painterResource(model), null, modifier, contentScale = contentScale)

/** A button with its text in the given colours; onClick runs on a tap. */
@Composable
fun GowTextButton(text: String, colors: ButtonColors, onClick: () -> Unit) {
    Button(onClick = onClick, colors = colors) {
        Text(text = text)
    }
}

/** The method's icon on a round badge; a null onClick leaves it inert. */
@Composable
fun GowIconButton(imageVector: ImageVector, contentDescription: String?, containerColor: Color, onClick: (() -> Unit)?) {
    val badge = Modifier.padding(16.dp).size(48.dp).clip(CircleShape).background(containerColor)
    Box(if (onClick != null) badge.clickable(onClick = onClick) else badge, contentAlignment = Alignment.Center) {
        Icon(imageVector, contentDescription)
    }
}

/** The "save as default method" card: a checkbox and its label. */
@Composable
fun RegistrarTarjetaCard(paypalSelectorVisible: Boolean, isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange)
        Text(stringResource(R.string.payment_method_save_default))
    }
}
