/*
 * Holds one composable that draws an empty focusable box and can pull focus to it on first
 * composition.
 */
package refuel

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object GroupComposables {
    /** The refuel screen's amount area; with requestFocus it takes the focus when first shown. */
    @Composable
    fun CarChargeComposables(requestFocus: Boolean) {
        val focusRequester = remember { FocusRequester() }
        Box(Modifier.focusRequester(focusRequester).focusable())
        // Keyed on Unit, so the focus request runs once when first composed, after the Box has
        // attached the requester.
        if (requestFocus) LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
