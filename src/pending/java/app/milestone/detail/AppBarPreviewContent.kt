package app.milestone.detail

import androidx.compose.runtime.Composer
import app.network.LoadingIndicatorKt
import app.ui.content.LayoutDefaults
import kotlin.jvm.internal.Lambda

class AppBarPreviewContent(arity: Int) : Lambda<Any?>(arity), Function2<Composer, Int, Any?> {
	override fun invoke(composer: Composer, flags: Int): Any? {
		// Draws the indicator unless the flags show nothing changed and the composer is skipping,
		// in which case the group is reused.
		if ((flags and 11) != 2 || !composer.skipping) {
			LoadingIndicatorKt.RfidIndicator(
				composer,
				androidx.compose.foundation.layout.c_2.h(LayoutDefaults.baseModifier, 64)
			)
		} else {
			composer.skipToGroupEnd()
		}
		return Unit
	}

	/**
	 * Stateless, so one shared instance takes two arguments.
	 */
	companion object {
		@JvmField
		val INSTANCE = AppBarPreviewContent(2)
	}
}
