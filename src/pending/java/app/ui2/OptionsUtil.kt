package app.ui2

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object OptionsUtil {
    @JvmStatic
    fun buildOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        // Runs the caller's block on a fresh builder, then copies its flags into the builder's
        // inner options object before building.
        val builder = NavOptionsBuilder()
        builder.optionsBuilder()

        val launchSingleTop = builder.launchSingleTop
        val optionsData = builder.builder
        optionsData.singleTop = launchSingleTop
        optionsData.restoreState = builder.restoreState

        val popUpToId = builder.popUpToId
        val inclusive = builder.inclusive
        val saveState = builder.saveState
        optionsData.popUpToId = popUpToId
        // The pop-up target is set only by id; any route is cleared, so the result depends on
        // popUpToId alone.
        optionsData.popUpToRoute = null
        optionsData.popUpToInclusive = inclusive
        optionsData.popUpToSaveState = saveState

        return optionsData.build()
    }

    @JvmStatic
    fun isPrintableAscii(s: String): Boolean {
        // True only when every char is in the space-to-tilde range; an empty string returns true.
        return s.all { it.code in 0x20..0x7E }
    }
}
