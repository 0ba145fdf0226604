package app.banner.model

import android.view.View
import androidx.activity.OnBackPressedCallback

/**
 * Runs one of several small actions chosen by [variant]: an optional click, a focus toggle,
 * enabling a callback or passing the inverted flag on.
 */
class ActionLambda : () -> Unit {
    val variant: Int
    val target: Any?
    val flag: Boolean

    /**
     * Two constructors take the same values in a different parameter order, so call sites can pass
     * target and flag either way round.
     */
    constructor(target: Any?, flag: Boolean, variant: Int) {
        this.variant = variant
        this.target = target
        this.flag = flag
    }

    constructor(flag: Boolean, target: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // target is cast to the type that the variant expects; a mismatched target fails with
        // ClassCastException when invoked.
        when (variant) {
            0 -> {
                // Variant 0 runs the stored callback only when flag is true; otherwise nothing
                // happens.
                if (flag) {
                    (target as Function0<*>).invoke()
                }
            }
            1 -> {
                val view: View = target as View
                // A true flag clears focus and a false flag requests it.
                if (flag) {
                    view.clearFocus()
                } else {
                    view.requestFocus()
                }
            }
            // Any variant above 2 passes the inverse of flag to the one-argument callback.
            2 -> (target as OnBackPressedCallback).isEnabled = flag
            else -> (target as Function1<Boolean, Any?>).invoke(!flag)
        }
    }
}
