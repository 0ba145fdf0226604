/*
 * Draws a banner item as one of two clickable Compose layouts. `styledButton` picks the layout
 * from the item's type. Each layout tracks hover through a remembered `MutableInteractionSource`
 * and focus through `onFocusChanged`. It combines those with the item's enabled flag into a
 * `ButtonState`, then takes its colors from `BannerItem.colorsFor` for that state. A click or tap
 * reaches `onClick` only while the item is enabled. The card lays out an image and optional title,
 * body, details and link, while the outlined layout shows only the title.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.banner.model.BannerItem
import app.banner.model.ButtonState
import app.linkicon.LinkIcon
import theme.CornerRadii
import app.theme2.Dimens
import theme.IdleColors
import app.theme2.OutlineColors
import app.theme2.StrokeWidths
import app.theme2.TextStyles

/**
 * Entry point for rendering a banner item. It dispatches on the item's type and always hands the
 * chosen layout a fixed horizontal padding.
 */
@Composable
fun styledButton(
    style: BannerItem,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues
) {
    // The passed padding is not used; the layouts always get this horizontal padding.
    val contentPadding = PaddingValues(horizontal = Dimens.itemSpacing)
    // Matching on the ordinal ties the choice to the declaration order of the type's constants.
    // Ordinal 0 draws the card, 1 draws the outlined layout, and any other ordinal draws nothing.
    when (style.getType().ordinal) {
        0 -> styledCard(style, onClick, modifier, contentPadding)
        1 -> styledOutlinedButton(style, onClick, modifier, contentPadding)
        else -> {}
    }
}

/**
 * Draws a fixed 343 by 144 dp panel with two borders, an outer one and an inner one. Only the
 * item's title is shown inside.
 */
@Composable
fun styledOutlinedButton(
    style: BannerItem,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues
) {
    // This source is attached to a hoverable modifier on the inner layout, which drives the
    // collected hover state.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Written only by the `onFocusChanged` callback on the inner layout. Reading it here makes a
    // focus change recompose the layout and pick a new state.
    var focused by remember { mutableStateOf(false) }
    val enabled = style.isEnabled()

    // Disabled outranks hover, and hover outranks focus. For example, an enabled item that is both
    // hovered and focused resolves to HOVER. The value is recomputed only when one of the three
    // keys changes.
    val currentType = remember(hovered, focused, enabled) {
        when {
            !enabled -> ButtonState.DISABLE
            hovered  -> ButtonState.HOVER
            focused  -> ButtonState.FOCUS
            else   -> ButtonState.ENABLE
        }
    }

    // Supplies every color this layout uses: both border colors, the background and the title
    // text.
    val body = BannerItem.colorsFor(currentType)

    // Applies the fixed horizontal padding chosen in `styledButton` around the whole bordered
    // panel.
    Box(modifier = Modifier.padding(padding)) {
        // The caller's modifier is applied only on the inner layout below.
        Box(
            modifier = Modifier
                .width(343.dp)
                .height(144.dp)
                .clip(RoundedCornerShape(CornerRadii.card))
                .border(BorderStroke(StrokeWidths.border, body.outerBorder), RoundedCornerShape(CornerRadii.border))
                .padding(1.dp)
        ) {
            // `clickable` sits before the content padding, so the padded area also takes clicks.
            // The click is still accepted while disabled, and only the call to `onClick` is
            // skipped.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(144.dp)
                    .background(body.background, RectangleShape)
                    .border(BorderStroke(StrokeWidths.border, body.innerBorder), RoundedCornerShape(CornerRadii.border))
                    .focusable(true)
                    .hoverable(interactionSource)
                    .onFocusChanged { focused = it.isFocused }
                    .clickable { if (enabled) onClick() }
                    .padding(Dimens.contentPadding)
                    .then(modifier)
            ) {
                // With no title, the panel is still drawn at its fixed size with nothing inside.
                style.getTitle()?.let {
                    Text(
                        text = it,
                        style = TextStyles.header1,
                        color = body.titleText,
                    )
                }
            }
        }
    }
}

/**
 * Draws a card 162 dp wide. Taps come through a gesture detector rather than `clickable`.
 */
@Composable
fun styledCard(
    style: BannerItem,
    onClick: () -> Unit,
    modifier: Modifier,
    padding: PaddingValues
) {
    // Same hover and focus tracking as the outlined layout, each card holding its own source and
    // focus flag.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    var focused by remember { mutableStateOf(false) }
    // Held in state and reassigned on every recomposition so the tap lambda, captured by
    // pointerInput until onClick changes, reads the current value instead of a stale one.
    var enabled by remember { mutableStateOf(style.isEnabled()) }
    enabled = style.isEnabled()

    // Same priority as the outlined layout: disabled, then hover, then focus, then enabled.
    val currentType = remember(hovered, focused, enabled) {
        when {
            !enabled -> ButtonState.DISABLE
            hovered  -> ButtonState.HOVER
            focused  -> ButtonState.FOCUS
            else   -> ButtonState.ENABLE
        }
    }

    val body = BannerItem.colorsFor(currentType)

    Box(modifier = Modifier.padding(padding)) {
        // Both border colors switch to the focus colors only when the resolved state is FOCUS. A
        // card that is hovered and focused resolves to HOVER, so it keeps the idle border.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(CornerRadii.card))
                .border(
                    BorderStroke(
                        StrokeWidths.border,
                        if (currentType == ButtonState.FOCUS) OutlineColors.focusOuter else IdleColors.border
                    ),
                    RoundedCornerShape(CornerRadii.border)
                )
                .padding(1.dp)
        ) {
            // Carries the background, focus, hover and tap handling. The caller's modifier comes
            // last, so it wraps only the content.
            Column(
                modifier = Modifier
                    .width(162.dp)
                    .clip(RoundedCornerShape(CornerRadii.card))
                    .border(
                        BorderStroke(
                            StrokeWidths.border,
                            if (currentType == ButtonState.FOCUS) OutlineColors.focusInner else IdleColors.border
                        ),
                        RoundedCornerShape(CornerRadii.card)
                    )
                    .background(body.background, RectangleShape)
                    .focusable(true)
                    .hoverable(interactionSource)
                    .onFocusChanged { focused = it.isFocused }
                    .pointerInput(onClick) {
                        // Keyed on onClick, so this gesture block restarts when a new onClick is
                        // passed; enabled is refreshed through state.
                        detectTapGestures(onTap = { if (enabled) onClick() })
                    }
                    .then(modifier)
            ) {
                // Inner column that adds the content padding around everything shown in the card.
                Column(modifier = Modifier.padding(Dimens.contentPadding)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = Dimens.itemSpacing),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Equal minimum and maximum sizes pin the image to 187 by 118 dp. The row
                        // centers it horizontally.
                        ShowImage(
                            Modifier.sizeIn(minWidth = 187.dp, minHeight = 118.dp, maxWidth = 187.dp, maxHeight = 118.dp),
                            style.getImage(),
                            null
                        )
                    }
                    // Title, body and details are each optional and skipped when null. Each one
                    // that is shown adds its own bottom spacing.
                    style.getTitle()?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = Dimens.itemSpacing),
                            style = TextStyles.header1,
                            color = body.titleText,
                        )
                    }
                    style.getBody()?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = Dimens.itemSpacing),
                            style = TextStyles.bodyText1,
                            color = body.bodyText
                        )
                    }
                    // Details are cut to three lines with an ellipsis. They get the larger content
                    // padding below them, setting them apart from the link.
                    style.getDetails()?.let {
                        Text(
                            text = it,
                            modifier = Modifier.padding(bottom = Dimens.contentPadding),
                            style = TextStyles.bodyText2,
                            color = body.detailsText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3
                        )
                    }
                    // The link's icon state is read straight from `isEnabled()`, inverted. The
                    // link's own `onClick` is passed through, so it is not gated by the card's
                    // enabled check.
                    style.getLink()?.let {
                        MenuItemContent(it.text, LinkIcon(!style.isEnabled(), it.startIcon, it.endIcon), it.onClick)
                    }
                }
            }
        }
    }
}
