/*
 * Draws an underlined text link whose colours follow a three-way state: disabled, pressed or
 * normal. A pointer-input gesture detector drives the pressed flag and fires the click. The same
 * content lambda is laid out as a column or a row depending on the link's orientation, and a
 * second overload wraps the link in a caller-given box.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.button.ButtonState
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2

/**
 * A menu link: the text underlined between the link's start and end icons (stacked when the link
 * is vertical), coloured by the link's style for its state; a tap runs onClick unless disabled.
 */
@Composable
internal fun MenuItemContent(
    text: String,
    icon: LinkIcon,
    onClick: () -> Unit,
    padding: PaddingValues = PaddingValues(0.dp),
) {
    // Remembered across recompositions; only the press gesture below sets and clears it.
    val pressed = remember { mutableStateOf(false) }
    // Disabled is checked first, so a disabled link keeps DISABLE colours even if pressed is still
    // true.
    val state = when {
        icon.isDisabled() -> ButtonState.DISABLE
        pressed.value -> ButtonState.ACTIVE
        else -> ButtonState.ENABLE
    }
    // The colours are recomputed on every recomposition for the current state and density, so they
    // change the moment pressed flips.
    val colors = icon.colors(state, LocalDensity.current)
    // The gesture coroutine restarts only when the disabled flag changes. Reading onClick through
    // this state lets a still-running detector call the newest lambda.
    val currentOnClick = rememberUpdatedState(onClick)
    // Keyed on isDisabled, so toggling the link restarts this block. While disabled, no detector
    // is installed and taps reach nothing here.
    val modifier = Modifier.padding(padding).pointerInput(icon.isDisabled()) {
        if (!icon.isDisabled()) {
            // onPress holds pressed true until the finger lifts or the gesture is cancelled,
            // giving ACTIVE colours for the whole press. onTap runs only after a completed
            // release.
            detectTapGestures(
                onPress = { pressed.value = true; tryAwaitRelease(); pressed.value = false },
                onTap = { currentOnClick.value() },
            )
        }
    }
    // Shared by both layouts, so the icon, text and icon order is the same whether the link is
    // stacked or in a row.
    val content: @Composable () -> Unit = {
        icon.startIcon?.let {
            Image(painterResource(it), null, Modifier.size(Dimens2.iconStandard), colorFilter = ColorFilter.tint(colors.iconColor))
        }
        Text(text, color = colors.textColor, textDecoration = TextDecoration.Underline)
        icon.endIcon?.let {
            Image(painterResource(it), null, Modifier.size(Dimens2.iconStandard), colorFilter = ColorFilter.tint(colors.iconColor))
        }
    }
    // Only VERTICAL centres the items in a column; every other orientation uses a row with
    // spacingXs gaps.
    if (icon.orientation == Orientation.VERTICAL) {
        Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) { content() }
    } else {
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(Dimens2.spacingXs), verticalAlignment = Alignment.CenterVertically) { content() }
    }
}

/** The same link in a box given by its modifier. */
@Composable
internal fun MenuItemContent(text: String, icon: LinkIcon, onClick: () -> Unit, modifier: Modifier) {
    // Calls the main overload without padding, so its default of zero applies and all spacing
    // comes from the given modifier.
    Box(modifier) { MenuItemContent(text, icon, onClick) }
}
