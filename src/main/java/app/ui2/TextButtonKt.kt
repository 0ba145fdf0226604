/*
 * Draws a tappable text button whose colours and focus border follow its current interaction
 * state. TextButton only supplies a default outer padding and passes everything to
 * TextButtonContent. TextButtonContent tracks press, hover and focus itself and reduces them to
 * one ButtonState. If the caller passes its own holder, the state is copied into it, and the
 * holder's value then drives the colours. The row's content depends on whether the style is a
 * Summary or a LinkIcon.
 */
@file:JvmName("TextButtons")

package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drawing.drawUnderline
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.theme2.IconSizes
import app.theme2.TextStyles
import app.ui2.ui.ButtonStyle

/**
 * Calls TextButtonContent with no external state holder, so the button shows only the state it
 * resolves itself.
 */
@Composable
fun TextButton(
    label: String,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: PaddingValues = PaddingValues(Dimens2.Padding_Button_XLarge)
) {
    TextButtonContent(label, style, onClick, modifier)
}

/**
 * The parameter named modifier is the padding placed around the whole button. When externalState
 * is not null, its value replaces the locally resolved state for colours and the focus border.
 */
@Composable
fun TextButtonContent(
    label: String,
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: PaddingValues,
    externalState: MutableState<ButtonState>? = null,
) {
    val shape = RoundedCornerShape(Dimens2.buttonCorner)
    // Remembered once, so the hover interactions collected below come from the same source that
    // hoverable writes to.
    val interactionSource = remember { MutableInteractionSource() }
    var pressed by remember { mutableStateOf(false) }
    val isHovered by interactionSource.collectIsHoveredAsState()
    var isFocused by remember { mutableStateOf(false) }
    val isEnabled = !style.isDisabled()
    // The pointerInput block restarts only when isEnabled changes, so onTap reads this holder to
    // call the newest onClick rather than the one captured first.
    val currentOnClick by rememberUpdatedState(onClick)


    // The first matching case wins, in this order: disabled, pressed, hovered, focused. For
    // example, a focused and hovered button shows HOVER, and a press while disabled still shows
    // DISABLE.
    val state = remember(
        pressed, isHovered, isFocused, isEnabled,
    ) {
        when {
            !isEnabled -> ButtonState.DISABLE
            pressed -> ButtonState.ACTIVE
            isHovered -> ButtonState.HOVER
            isFocused -> ButtonState.FOCUS
            else -> ButtonState.ENABLE
        }
    }

    // Publish the resolved state to the caller's holder, if one was given
    LaunchedEffect(state) {
        // Runs after composition whenever state changes. Because the composable reads
        // externalState.value, this write makes it compose again with the new value.
        externalState?.value = state
    }

    // Until the effect runs, a given holder can still show the previous state for one frame.
    val buttonState = externalState?.value ?: state

    // Colours for text, icons and the focus border all come from the style for the chosen state.
    val styleSpec = style.colors(buttonState, LocalDensity.current)

    Box(modifier = Modifier.padding(modifier)) {
        // The border always has width buttonBorder, and only its colour changes on focus, so the
        // button's size never changes between states.
        Box(
            modifier = Modifier
                .border(
                    BorderStroke(
                        Dimens2.buttonBorder,
                        if ((externalState?.value ?: state) == ButtonState.FOCUS) styleSpec.borderOutside else Color.Transparent
                    ),
                    shape
                )
                .padding(vertical = Dimens2.spacing3xs),
            contentAlignment = Alignment.Center
        ) {
            Row(modifier = Modifier
                .pointerInput(isEnabled) {
                    if (isEnabled) {
                        detectTapGestures(
                            onPress = {
                                pressed = true
                                try {
                                    // The finally block clears pressed even when the press is
                                    // cancelled or the coroutine ends, so the ACTIVE state cannot
                                    // stay on.
                                    tryAwaitRelease()
                                } finally {
                                    pressed = false
                                }
                            },
                            onTap = { currentOnClick.invoke() }
                        )
                    }
                }
                .hoverable(interactionSource)
                .focusable()
                .onFocusChanged { focused ->
                    isFocused = focused.isFocused
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A style that is neither Summary nor LinkIcon draws nothing inside the row.
                if (style is Summary) {
                    Text(
                        text = label,
                        modifier = Modifier.drawUnderline(
                            isFocused,
                            color = styleSpec.textColor
                        ),
                        color = styleSpec.textColor,
                        style = TextStyles.labelStyle.copy(
                            textAlign = TextAlign.Center
                        )
                    )
                } else if (style is LinkIcon) {
                    // start Icon
                    style.startIcon?.let {
                        // The end padding puts space between the start icon and the label.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(IconSizes.smallIconSize.dp)
                                .padding(end = Dimens2.Padding_Small),
                            tint = styleSpec.iconColor
                        )
                    }

                    // middle text
                    Text(
                        text = label,
                        modifier = Modifier.padding(end = Dimens2.Padding_Small)
                            .drawUnderline(
                                isFocused,
                                color = styleSpec.textColor
                            ),
                        color = styleSpec.textColor,
                        maxLines = 1,
                        style = TextStyles.labelStyle
                    )

                    // end Icon
                    style.endIcon?.let {
                        // This icon has no padding of its own, because the label's end padding
                        // already separates them.
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(IconSizes.smallIconSize.dp),
                            tint = styleSpec.iconColor
                        )
                    }
                }
            }
        }
    }
}
