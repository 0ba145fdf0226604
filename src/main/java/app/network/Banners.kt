/*
 * Draws three variants of a full-width notice strip. Each is a row holding a 24dp icon, a
 * SpacingMedium gap and a line of text, on a rounded, tinted background. The variants differ only
 * in corner radius, colours, icon and text styling. The info banner takes its radius and style
 * from the caller, the note fixes a 20dp radius and an emphasised body style, and the warning
 * fixes an 8dp radius and leaves the text unstyled.
 */
package app.network

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R
import theme.BodyTextStyle
import theme.EmphasisFontWeight
import theme.InfoBackground
import theme.InfoIconTint
import theme.SpacingLarge
import theme.SpacingMedium
import theme.WarningBackground
import theme.WarningIconTint

@Composable
fun InfoBanner(
    text: String,
    modifier: Modifier,
    cornerRadius: Dp,
    textStyle: TextStyle
) {
    // Modifier order matters: clipping before background rounds the fill, and padding after
    // background keeps the SpacingLarge inset inside the coloured area. The caller's modifier
    // comes first, so any padding it carries lands outside the fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius))
            .background(InfoBackground)
            .padding(SpacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_banner_info),
            contentDescription = "icon info",
            tint = InfoIconTint,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(SpacingMedium))
        Text(text = text, style = textStyle)
    }
}

@Composable
fun InfoNote(
    text: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(InfoBackground)
            .padding(SpacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_banner_info),
            contentDescription = "icon information",
            tint = InfoIconTint,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(SpacingMedium))
        // Only the weight of the body style is replaced, so the size and line height stay those of
        // BodyTextStyle.
        Text(text = text, style = BodyTextStyle.copy(fontWeight = EmphasisFontWeight))
    }
}

@Composable
fun WarningBanner(
    text: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(WarningBackground)
            .padding(SpacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_banner_warning),
            contentDescription = "icon warning",
            tint = WarningIconTint,
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(SpacingMedium))
        // With no style given, Text falls back to the ambient LocalTextStyle, so this banner's
        // text matches its surroundings rather than the info variants.
        Text(text = text)
    }
}
