/*
 * Draws the styled buttons used by the subscription screens. The three StyledButton overloads only
 * adapt their parameters and delegate to StyledButtonContent. StyledButtonContent tracks press,
 * hover, focus and enabled flags and folds them into one ButtonState. It then asks the style for
 * the colors of that state, or of a caller-held state when one is supplied. Height and padding
 * come from the style's size, and a tap runs the latest onClick only while the button is enabled.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.button.ButtonAlignment
import app.button.ButtonBody
import app.button.ButtonIconRef
import app.button.ButtonState
import app.button.NegatedStateWriter
import app.button.StateValueWriter
import kotlinx.coroutines.CoroutineScope
import state.AnimationHolder
import app.theme2.Dimens2
import app.ui2.ui.ButtonStyle
import com.welnevo.xmartplace.R

object SubscriptionButtons {

    /**
     * This is the icon form. It forwards text, icon, padding and showIcon to StyledButtonContent,
     * with no external state and without full width.
     */
    @JvmStatic
    @Composable
    fun StyledButton(
        text: String?,
        style: ButtonStyle,
        icon: Int = R.drawable.ic_ui_arrow_right,
        onClick: () -> Unit,
        paddingValues: PaddingValues = PaddingValues(Dimens2.buttonOuterPadding),
        showIcon: Boolean = false,
        iconSize: Dp = Dimens2.iconStandard
    ) {
        // The icon size argument is not forwarded; the standard icon size is always used
        StyledButtonContent(
            text = text,
            style = style,
            icon = icon,
            onClick = onClick,
            paddingValues = paddingValues,
            showIcon = showIcon,
            iconSize = Dimens2.iconStandard
        )
    }

    /** The dialogs' form: label, padding around the button, full width, and the click action. */
    @JvmStatic
    @Composable
    fun StyledButton(
        label: String,
        style: ButtonStyle,
        modifier: PaddingValues = PaddingValues(Dimens2.buttonOuterPadding),
        fillWidth: Boolean = false,
        action: () -> Unit
    ) {
        // Maps the dialog names onto StyledButtonContent: label becomes text, the PaddingValues
        // named modifier becomes paddingValues, and action becomes onClick. The icon keeps its
        // default.
        StyledButtonContent(text = label, style = style, onClick = action, paddingValues = modifier, fillWidth = fillWidth)
    }

    /**
     * This is the Modifier form. The caller's Modifier sizes or places an outer Box, and the
     * button keeps its default padding.
     */
    @JvmStatic
    @Composable
    fun StyledButton(
        text: String,
        style: ButtonStyle,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true
    ) {
        Box(modifier = modifier) {
            // Here enabled only gates the callback. The button still draws with the style's own
            // state and reacts to presses, but a tap while enabled is false does nothing.
            StyledButtonContent(text = text, style = style, onClick = { if (enabled) onClick() })
        }
    }

    @JvmStatic
    @Composable
    fun StyledButtonContent(
        text: String? = "",
        style: ButtonStyle,
        icon: Int = R.drawable.ic_ui_arrow_right,
        onClick: () -> Unit,
        paddingValues: PaddingValues = PaddingValues(Dimens2.buttonOuterPadding),
        state: MutableState<ButtonState?>? = null,
        showIcon: Boolean = false,
        iconSize: Dp = Dimens2.iconStandard,
        fillWidth: Boolean = false
    ) {
        // Shared with hoverable below, so hover enter and exit events reach the hovered state.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed = remember { mutableStateOf(false) }
        val hovered by interactionSource.collectIsHoveredAsState()
        val focused = remember { mutableStateOf(false) }
        // Remembered without keys, so the initial value is read from the style only once. Later
        // changes reach it through the effect below.
        val enabled = remember { mutableStateOf(!style.isDisabled()) }
        // The pointerInput block is keyed on Unit and started once, so it reads this holder to
        // call the newest onClick rather than the one captured first.
        val currentOnClick by rememberUpdatedState(onClick)
        // Restarts whenever style.isDisabled() changes. It runs NegatedStateWriter with the style
        // and a holder wrapping enabled.
        LaunchedEffect(style.isDisabled(), NegatedStateWriter(style, AnimationHolder(enabled), null) as suspend CoroutineScope.() -> Unit)
        // Keyed on all four inputs so the state is rebuilt when any of them changes. Branch order
        // sets priority: a pressed, hovered and enabled button is ACTIVE, while a disabled one is
        // DISABLE whatever else holds.
        val buttonState = remember(pressed.value, hovered, focused.value, enabled.value) {
            when {
                !enabled.value -> ButtonState.DISABLE
                pressed.value -> ButtonState.ACTIVE
                hovered -> ButtonState.HOVER
                focused.value -> ButtonState.FOCUS
                else -> ButtonState.ENABLE
            }
        }
        // Restarts on each new buttonState and hands StateValueWriter the external state wrapped
        // in an AnimationHolder, or null when no state was given.
        LaunchedEffect(buttonState, StateValueWriter(state?.let { AnimationHolder(it) }, buttonState, null) as suspend CoroutineScope.() -> Unit)
        // An externally supplied state takes precedence over the computed one
        val colors = style.colors(state?.value ?: buttonState, LocalDensity.current)
        // The same shape serves both borders and the clip, so the outline and the fill share their
        // corners.
        val shape = RoundedCornerShape(Dimens2.buttonCorner)
        val minWidth = if (style.buttonType() == ButtonAlignment.ICON) 44.dp else 168.dp
        // Chosen by the position of the size enum: ordinal 0 is small, 1 is medium and 2 is large.
        // Any further constant throws.
        val (height, contentPadding) = when (style.buttonSize().ordinal) {
            0 -> Dimens2.buttonHeightSmall to Dimens2.buttonPaddingSmall
            1 -> Dimens2.buttonHeightMedium to Dimens2.buttonPaddingMedium
            2 -> Dimens2.buttonHeightLarge to Dimens2.buttonPaddingLarge
            else -> throw NoWhenBranchMatchedException()
        }

        // With fillWidth, the outer box spans the full width and propagateMinConstraints passes
        // that minimum down through both boxes, so the ConstraintLayout stretches too. Otherwise
        // every level wraps its content.
        Box(modifier = if (fillWidth) Modifier.fillMaxWidth().padding(paddingValues) else Modifier.padding(paddingValues), propagateMinConstraints = fillWidth) {
            // Draws the outer border around a 1.dp gap, which sets a second ring outside the inner
            // border.
            Box(
                modifier = Modifier
                    .border(BorderStroke(Dimens2.buttonBorder, colors.borderOutside), shape)
                    .padding(1.dp),
                propagateMinConstraints = fillWidth
            ) {
                // ICON-type buttons take their height as the minimum width, which makes them at
                // least square. Other types use minWidth.
                ConstraintLayout(
                    modifier = Modifier
                        .widthIn(min = if (style.buttonType() == ButtonAlignment.ICON) height else minWidth)
                        .height(height)
                        .clip(shape)
                        .background((colors.backgroundColor as ButtonIconRef).brush)
                        .border(BorderStroke(Dimens2.buttonBorder, colors.borderInside), shape)
                        .pointerInput(Unit) {
                            // Both callbacks check enabled.value at event time. Enabling or
                            // disabling therefore takes effect without restarting the Unit-keyed
                            // pointer input.
                            detectTapGestures(
                                onPress = {
                                    if (enabled.value) {
                                        pressed.value = true
                                        // Suspends until the finger lifts or the gesture is
                                        // cancelled. Either way it returns, so pressed is then
                                        // cleared.
                                        tryAwaitRelease()
                                        pressed.value = false
                                    }
                                },
                                onTap = {
                                    if (enabled.value) {
                                        currentOnClick()
                                    }
                                }
                            )
                        }
                        .hoverable(interactionSource)
                        .focusable()
                        .onFocusChanged { focused.value = it.isFocused }
                        .padding(contentPadding)
                ) {
                    // Icon-type buttons always show the icon, whatever showIcon says; other types
                    // show it only on request; a button given no icon (0) shows none.
                    val iconRes = if (showIcon || style.buttonType() == ButtonAlignment.ICON) icon else 0
                    // Builds the body from the layout scope, style, chosen icon and colors, then
                    // invokes it. The onClick parameter is passed directly here.
                    ButtonBody(this, onClick, style, iconRes, 0, colors, iconSize, showIcon, text.orEmpty())()
                }
            }
        }
    }
}
