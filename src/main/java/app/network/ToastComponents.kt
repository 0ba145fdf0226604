/*
 * Shows a notification that fades in, stays for a given time, fades out and then reports back to
 * its caller. AnimatedToast owns a boolean visibility state, and a coroutine started on first
 * composition flips it on and off with delays in between. AnimatedVisibility turns each flip into
 * a fade of the matching duration, while ToastBody supplies the icon, title and optional subtitle
 * being faded.
 */
package app.network

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.theme2.Dimens2.SpacingLarge
import app.theme2.Dimens2.SpacingMedium
import app.theme2.Dimens2.SpacingSmall
import theme.SubtitleTextStyle
import theme.TitleTextStyle
import theme.ToastBackground
import theme.ToastSubtitleColor

@Composable
fun AnimatedToast(
    backgroundColor: Color = ToastBackground,
    iconTint: Color,
    title: String,
    subtitle: String? = null,
    textColor: Color,
    contentColor: Color = ToastSubtitleColor,
    enterAnimDuration: Long = 500L,
    startVisibleMs: Long,
    exitAnimDuration: Long = 500L,
    onAnimationEnd: () -> Unit
) {
    // Internal state to trigger the hide sequence
    val isVisible = remember { mutableStateOf(false) }

    // Every timing input and the callback are keys here, so a change to any of them yields a new
    // lambda and restarts the effect below. The running delays are cancelled and the sequence
    // begins again from visible. With the defaults and startVisibleMs = 2000, fading out starts at
    // 500 + 2000 = 2500ms and onAnimationEnd fires at 3000ms.
    val animation: suspend CoroutineScope.() -> Unit =
        remember(isVisible, enterAnimDuration, startVisibleMs, exitAnimDuration, onAnimationEnd) {
            {
                // Trigger show animation immediately on enter
                isVisible.value = true

                // Wait for the fade-in and the duration while fully visible
                delay(enterAnimDuration + startVisibleMs)

                // Start fading out
                isVisible.value = false

                // Wait for the fade-out animation to finish
                delay(exitAnimDuration)

                // Notify parent that the animation sequence is fully complete
                onAnimationEnd()
            }
        }
    // If the toast leaves composition before the sequence ends, the effect is cancelled and
    // onAnimationEnd is not called.
    LaunchedEffect(animation) { animation() }

    // isVisible starts false and only turns true inside the effect, so the content first appears
    // through the fade-in. The Long durations are narrowed with toInt because tween takes Int
    // milliseconds.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(animationSpec = tween(durationMillis = enterAnimDuration.toInt())),
        exit = fadeOut(animationSpec = tween(durationMillis = exitAnimDuration.toInt()))
    ) {

        // Arguments are passed by position, and ToastBody takes textColor before subtitle, unlike
        // AnimatedToast.
        ToastBody(backgroundColor, iconTint, title, textColor, subtitle, contentColor)
    }
}

// The contents of the notification: icon and title, with an optional subtitle below
@Composable
fun ToastBody(
    backgroundColor: Color,
    iconTint: Color,
    title: String,
    textColor: Color,
    subtitle: String?,
    contentColor: Color
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(SpacingLarge)
    ) {
        // Bottom alignment lines up the lower edge of the icon with the bottom of the title text.
        Row(verticalAlignment = Alignment.Bottom) {

            Icon(
                painter = painterResource(R.drawable.ic_android),
                contentDescription = "Toast icon",
                tint = iconTint,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = title,
                style = TitleTextStyle,
                color = textColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SpacingMedium)
            )

        }
        // The start offset of 24dp plus SpacingMedium equals the icon width plus the title's start
        // padding. A null subtitle adds nothing, not even the top gap.
        subtitle?.let {
            // Subtitle text, aligned with the title
            Text(
                text = it,
                style = SubtitleTextStyle,
                color = contentColor,
                modifier = Modifier
                    .padding(start = 24.dp + SpacingMedium, top = SpacingSmall)
            )
        }
    }
}
