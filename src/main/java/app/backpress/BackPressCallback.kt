package app.backpress

import androidx.activity.OnBackPressedCallback

/**
 * Back-press callback picked by kind. Kind 4 (AnalyticsHelper.disableBackPressed) takes the press
 * and does nothing, so back is disabled while it is registered.
 */
class BackPressCallback(val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = Unit
}
