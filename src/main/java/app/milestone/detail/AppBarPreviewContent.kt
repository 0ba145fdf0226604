package app.milestone.detail

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.network.LoadingIndicator

class AppBarPreviewContent private constructor() {
	/**
	 * Stateless, so one shared instance serves every caller (DefaultsHolder).
	 */
	companion object {
		// Draws the indicator; the Compose compiler reuses the group when nothing changed.
		@JvmField
		val INSTANCE: @Composable () -> Unit = {
			LoadingIndicator(Modifier.size(64.dp))
		}
	}
}
