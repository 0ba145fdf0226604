/*
 * Renders a compact pill-shaped label with an optional leading icon, taking colours, text style,
 * padding and height from the caller with theme defaults.
 */
package app.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.BodyTextStyle
import theme.ChipIconTint
import theme.ChipTextColor
import theme.SpacingMedium

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int? = null,
    backgroundColor: Color,
    iconTint: Color = ChipIconTint,
    textColor: Color = ChipTextColor,
    textStyle: TextStyle = BodyTextStyle,
    contentPadding: Dp = SpacingMedium,
    height: Dp = 32.dp
) {
    // The height is fixed, so contentPadding applies on all four sides inside it, and a larger
    // padding leaves less vertical room for the text and the 16dp icon. The 16dp corner radius is
    // half the default 32dp height, which gives fully round ends.
    Row(
        modifier = modifier
            .height(height)
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is only shown when a drawable resource is given
        if (icon != null) {
            // The gap comes before the icon, so together with contentPadding it sets how far the
            // icon sits from the chip's left edge.
            Spacer(modifier = Modifier.width(SpacingMedium))
            Icon(
                painter = painterResource(icon),
                contentDescription = "Chip Icon",
                tint = iconTint,
                modifier = Modifier.size(16.dp)
            )
        }
        // This horizontal padding adds to the row's contentPadding on both sides of the text, and
        // it also separates the text from the icon.
        Text(
            text = text,
            style = textStyle,
            color = textColor,
            modifier = Modifier.padding(horizontal = SpacingMedium)
        )
    }
}
