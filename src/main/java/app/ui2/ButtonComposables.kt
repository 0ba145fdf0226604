/*
 * Draws a labelled icon button whose colours follow its interaction state, and finds the
 * NavController for a fragment. StateButton keeps pressed and focused flags in remembered state
 * and reads hover from an interaction source. Pointer, hover and focus modifiers on the inner
 * Column write these flags. Each change recomputes a ButtonState, and that state's ordinal picks
 * the ButtonColors used by two nested bordered boxes, the icon and the label. findNavController
 * walks the fragment hierarchy upwards, then falls back to the view tree.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.button.ButtonColors
import app.button.ButtonState
import androidx.compose.foundation.background
import app.button.ButtonIconRef
import app.button.ButtonIconRef as GradientButtonSurface
import app.button.ButtonIconRef as SolidButtonSurface
import app.theme2.ButtonDimens as ButtonPalette
import app.theme2.Dimens2
import app.theme2.OutlineColors
import app.theme2.TextStyles

@Composable
fun StateButton(label: String, icon: Int, onButtonClicked: () -> Unit, modifier: Modifier) {
    // The same source is passed to hoverable below and read by collectIsHoveredAsState, which is
    // how hover reaches the state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = remember { mutableStateOf(false) }
    // Holding the click lambda in updated state lets the pointerInput(Unit) block, which is never
    // restarted, still call the newest onButtonClicked after recomposition.
    val currentOnButtonClicked = rememberUpdatedState(onButtonClicked)
    val isHovered = interactionSource.collectIsHoveredAsState()
    val isFocused = remember { mutableStateOf(false) }

    // Keyed on all three flags, so the state is recomputed only when one of them changes. Priority
    // is pressed, then hovered, then focused: a focused, hovered button that is being pressed
    // shows ACTIVE.
    val state = remember(isPressed.value, isHovered.value, isFocused.value) {
        if (isPressed.value) {
            ButtonState.ACTIVE
        } else if (isHovered.value) {
            ButtonState.HOVER
        } else if (isFocused.value) {
            ButtonState.FOCUS
        } else {
            ButtonState.ENABLE
        }
    }
    val density = LocalDensity.current
    // The packed value from OutlineColors.outlineColor is wrapped as a Color and used as the inner
    // border by every branch except branch 3.
    val innerOutline = Color(OutlineColors.outlineColor.toULong())

    // Styles follow the declaration order of the button states
    val colors = when (state.ordinal) {
        // Branches 0 and 4 build identical colours. Any ordinal above 4 throws, so a ButtonState
        // with more than five entries needs a new branch here.
        0 -> ButtonColors(
            SolidButtonSurface(ButtonPalette.primaryBackground),
            ButtonPalette.primaryBackground,
            innerOutline,
            ButtonPalette.primaryContent,
            ButtonPalette.primaryContent
        )
        // radialGradient works in pixels, so the radius is converted from dp through the current
        // density, while the centre offset is passed as raw pixel values.
        1 -> ButtonColors(
            GradientButtonSurface(
                Brush.radialGradient(
                    colors = listOf(Color(0xFF047DBA), Color(0xFF90FFBB)),
                    center = Offset(82.74f, 91.67f),
                    radius = with(density) { 407.29f.dp.toPx() }
                )
            ),
            ButtonPalette.highlightOutline,
            innerOutline,
            ButtonPalette.highlightContent,
            ButtonPalette.highlightContent
        )
        2 -> ButtonColors(
            SolidButtonSurface(ButtonPalette.activeBackground),
            ButtonPalette.activeBackground,
            innerOutline,
            ButtonPalette.activeContent,
            ButtonPalette.activeContent
        )
        // This is the only branch whose outer and inner borders use distinct colours rather than
        // the background or the shared outline.
        3 -> ButtonColors(
            SolidButtonSurface(ButtonPalette.focusedBackground),
            ButtonPalette.focusOuterBorder,
            ButtonPalette.focusInnerBorder,
            ButtonPalette.focusedContent,
            ButtonPalette.focusedContent
        )
        4 -> ButtonColors(
            SolidButtonSurface(ButtonPalette.primaryBackground),
            ButtonPalette.primaryBackground,
            innerOutline,
            ButtonPalette.primaryContent,
            ButtonPalette.primaryContent
        )
        else -> throw NoWhenBranchMatchedException()
    }

    // The outer box draws the outside border and clips to the rounded corner. IntrinsicSize.Max
    // sizes its width to the widest intrinsic width of its content.
    Box(
        modifier = modifier
            .border(BorderStroke(Dimens2.buttonBorder, colors.borderOutside), RoundedCornerShape(Dimens2.buttonCorner))
            .clip(RoundedCornerShape(Dimens2.buttonCorner))
            .width(IntrinsicSize.Max),
        contentAlignment = Alignment.CenterStart
    ) {
        // The inner box has a fixed size and draws the inside border over a background clipped to
        // the same corners. The cast needs backgroundColor to hold a ButtonIconRef for its brush,
        // and every branch above builds one.
        Box(
            modifier = Modifier
                .border(BorderStroke(Dimens2.buttonBorder, colors.borderInside), RoundedCornerShape(Dimens2.buttonCorner))
                .clip(RoundedCornerShape(Dimens2.buttonCorner))
                .background((colors.backgroundColor as ButtonIconRef).brush, RectangleShape)
                .size(Dimens2.iconContainer),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Input handling sits on the Column, so only the area taken by the icon and label
            // reacts to taps, hover and focus.
            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        // onPress keeps the pressed flag set for the whole touch: tryAwaitRelease
                        // suspends until the pointer is released or the gesture is cancelled, and
                        // the flag is cleared either way. onTap fires only on a completed tap.
                        detectTapGestures(
                            onPress = {
                                isPressed.value = true
                                tryAwaitRelease()
                                isPressed.value = false
                            },
                            onTap = { currentOnButtonClicked.value() }
                        )
                    }
                    .hoverable(interactionSource)
                    .focusable()
                    .onFocusChanged { isFocused.value = it.isFocused },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // icon is a drawable resource id, and the image has no content description.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens2.iconStandard).padding(bottom = Dimens2.IconBottomPadding),
                    tint = colors.iconColor
                )
                Text(
                    text = label,
                    color = colors.textColor,
                    style = TextStyles.labelStyle
                )
            }
        }
    }
}

/**
 * Checks each fragment from this one upwards: first the fragment itself if it is a
 * NavHostFragment, then the primary navigation fragment of its parent manager. Only when no level
 * yields one does it try this fragment's view, then a dialog's window decor view. If neither
 * exists, it throws IllegalStateException.
 */
fun Fragment.findNavController(): NavController {
    var current: Fragment? = this
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.navController
        }
        current = current.parentFragment
    }
    // Copying the view property into a local lets the null check smart-cast it.
    val view = view
    if (view != null) {
        return Navigation.findNavController(view)
    }
    // Dialog fragments without their own view fall back to the dialog window
    val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    // Navigation.findNavController searches this view and its parents for a NavController and
    // throws if none is set.
    return Navigation.findNavController(dialogDecorView)
}
