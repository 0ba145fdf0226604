package app.linkicon

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input block: keeps the state true while pressed and forwards taps, both only when the flag is set.
fun LoadingStateEffect(
    isLoading: Boolean,
    onLoadingChanged: MutableState<Boolean>,
    onActionComplete: () -> Unit,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(
        onPress = {
            if (isLoading) {
                // Set before awaiting release so the state stays true for the whole press.
                onLoadingChanged.value = true
                tryAwaitRelease()
                // Runs whether the press ends in a release or a cancel, so the state is always
                // reset after a gesture.
                onLoadingChanged.value = false
            }
        },
        onTap = ActionCallback(isLoading, onActionComplete),
    )
}
