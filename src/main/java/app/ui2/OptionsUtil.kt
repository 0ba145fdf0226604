package app.ui2

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

object OptionsUtil {
    @JvmStatic
    fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions {
        // Runs the caller's block on a fresh builder and builds it: single top, restore state and
        // the pop-up target with its inclusive and save-state flags are copied by the library's
        // own builder, whose fields are not visible here.
        return androidx.navigation.navOptions(optionsBuilder)
    }

    @JvmStatic
    fun isPrintableAscii(s: String): Boolean {
        // True only when every char is in the space-to-tilde range; an empty string returns true.
        return s.all { it.code in 0x20..0x7E }
    }
}
