package ui.theme

import androidx.compose.runtime.Composable

/** The theme under the name the subscriptions screen's content calls it by (AppTheme.applyTheme). */
object AppTheme {
    @Composable
    fun applyTheme(content: @Composable () -> Unit) = AppTheme(content = content)
}
