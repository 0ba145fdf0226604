/*
 * Draws a promotional card whose sections come from a PrimaryHeroNumber, with PromoCardSection
 * only forwarding to PromoCardLayout. The layout records the box's measured pixel size in two
 * float states, and the recomposition that follows rebuilds a red-to-blue radial gradient centred
 * on the bottom-right corner. Inside, a column shows a print badge, an image and sales row, the
 * highlight and card number, a title with description and up to two buttons. Each optional part
 * appears only when its flag is set or its field is non-null.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import subscriptiondetail.model.PrimaryHeroNumber
import ui.theme.ColorPalette
import app.theme2.Dimens2 as Dimens
import app.theme2.TextStyles

@Composable
fun PromoCardSection(
    style: PrimaryHeroNumber,
    cornerShape: RoundedCornerShape,
) {
    // The parameter style is passed on unchanged as primary.
    PromoCardLayout(primary = style, cornerShape = cornerShape)
}

@Composable
fun PromoCardLayout(
    primary: PrimaryHeroNumber,
    cornerShape: RoundedCornerShape,
) {
    // Tracks the card's size so the background gradient can follow it.
    val x = remember { mutableFloatStateOf(0f) }
    val y = remember { mutableFloatStateOf(0f) }

    val density = LocalDensity.current

    // Keyed on the measured width and height so the brush is rebuilt only after a resize; the
    // gradient is centred on the bottom-right corner, in pixels.
    val radialGradientBrush = remember(x.floatValue, y.floatValue) {
        // derivedStateOf reads both states, so the brush follows later size writes too. The radius
        // is 360 raw pixels, not dp, and Decal leaves everything farther than that from the centre
        // transparent. Example: for a 1080×340 px box the centre is (1080, 340), red at that
        // corner fades to blue 360 px away, and the region beyond stays unpainted.
        derivedStateOf {
            Brush.radialGradient(
                colors = listOf(
                    Color.Red,
                    Color.Blue
                ),
                radius = 360f,
                center = Offset(x.floatValue, y.floatValue),
                tileMode = TileMode.Decal
            )
        }
    }
    // On the first frame both sizes are still 0, so the gradient starts centred at the top-left
    // until onGloballyPositioned stores the real size. Because that modifier sits before padding,
    // the stored size includes the horizontal padding.
    Box(
        modifier = Modifier
            .sizeIn(minHeight = 114.dp)
            .fillMaxWidth()
            .clip(cornerShape)
            .onGloballyPositioned { coordinates ->
                x.floatValue = coordinates.size.width.toFloat()
                y.floatValue = coordinates.size.height.toFloat()
            }
            .background(brush = radialGradientBrush.value)
            .padding(horizontal = Dimens.HeroNumberCardMarginHorizontalPadding),
        contentAlignment = Alignment.CenterStart
    ) {
        // Each gap between shown sections uses the card's horizontal padding value; sections
        // skipped by their checks add neither space nor a gap.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.HeroNumberCardMarginHorizontalPadding),
            horizontalAlignment = Alignment.Start
        ) {
            // The badge row fills the width with End arrangement, pushing the image to the right
            // edge.
            if (primary.isPrint) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.XXL),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231826),
                        contentDescription = null,
                        alignment = Alignment.CenterEnd
                    )
                }
            }

            val primaryImage = primary.primaryImage
            val salesInfo = primary.salesInfo
            // The row is emitted only when an image or a sales message exists, so an empty row
            // with its end padding never adds a gap.
            if (primaryImage != null || salesInfo != null) {
                Row(
                    modifier = Modifier.padding(end = Dimens.HeroNumberCardMarginHorizontalPadding),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // if available show image
                    if (primaryImage != null) {
                        DataSourceImage(
                            modifier = Modifier.size(58.dp),
                            imageModel = primaryImage
                        )
                    }

                    // check if flow contain sales info
                    if (salesInfo != null) {
                        Text(
                            text = salesInfo.message,
                            modifier = Modifier.padding(start = Dimens.BIG_CONTENT_HORIZONTAL_PADDING),
                            color = ColorPalette.textPrimary,
                            style = TextStyles.labelXMedium,
                        )
                    }
                }
            }

            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = primary.highlightInfo,
                    modifier = Modifier.padding(top = 2.dp),
                    color = ColorPalette.textPrimary,
                    style = TextStyles.labelXMedium,
                )
                // The start padding lies inside the fixed 128dp width, so the image draws in what
                // remains and is scaled to fill the 42dp height.
                Image(
                    painter = painterResource(2131231827),
                    contentDescription = null,
                    modifier = Modifier
                        .size(128.dp, 42.dp)
                        .padding(start = Dimens.BIG_CONTENT_HORIZONTAL_PADDING),
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillHeight
                )
            }

            // A 48dp minimum height with bottom alignment keeps a short card number at the bottom
            // of that space.
            Box(
                modifier = Modifier.sizeIn(minHeight = 48.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Text(
                    text = primary.cardNumber,
                    color = ColorPalette.textSecondary,
                    textAlign = TextAlign.Center,
                    style = TextStyles.labelSmall
                )
            }

            val cardTitle = primary.cardTitle
            // The title row appears only with a title; its description uses the same style but the
            // secondary colour and is added only when non-null.
            if (cardTitle != null) {
                Row(
                    modifier = Modifier
                        .padding(top = Dimens.CONTENT_HORIZONTAL_PADDING)
                        .sizeIn(minHeight = 22.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = cardTitle.value,
                        color = ColorPalette.textPrimary,
                        style = TextStyles.labelMediumBold,
                    )

                    val description = cardTitle.description
                    if (description != null) {
                        Text(
                            text = description,
                            modifier = Modifier.padding(start = Dimens.CONTENT_HORIZONTAL_PADDING),
                            color = ColorPalette.textSecondary,
                            style = TextStyles.labelMediumBold,
                        )
                    }
                }
            }

            // Action and profile buttons are independent: either, both or neither may show, in
            // that order. Only the profile button adds bottom padding, so without it the card ends
            // with no extra space below.
            Column {
                // if available show action button
                val actionBtn = primary.actionBtn
                if (actionBtn != null) {
                    SubscriptionButtons(
                        icon = actionBtn.icon,
                        text = actionBtn.text,
                        isDisable = actionBtn.isDisable,
                        color = actionBtn.color,
                        padding = PaddingValues(top = Dimens.XXL),
                    )
                }

                // if available show profile button
                val profileBtn = primary.profileBtn
                if (profileBtn != null) {
                    SubscriptionButtons(
                        icon = profileBtn.icon,
                        text = profileBtn.text,
                        isDisable = profileBtn.isDisable,
                        color = profileBtn.color,
                        padding = PaddingValues(
                            top = Dimens.BIG_CONTENT_HORIZONTAL_PADDING,
                            bottom = Dimens.LESS_EXTRA_LARGE_SIZE,
                        ),
                    )
                }
            }
        }
    }
}
