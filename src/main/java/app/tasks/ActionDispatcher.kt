package app.tasks

import com.welnevo.xmartplace.ui.screen.webviewinfo.WebViewInfoSubsActivity
import com.welnevo.xmartplace.ui.screen.splash.SplashFragment
import android.app.Dialog
import androidx.lifecycle.ViewModelProvider
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMethodFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import kotlin.Unit

/** Runs one of several small actions on [target], selected by [kind]. */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each kind casts target to a different type, so a kind paired with the wrong target fails
     * with a ClassCastException.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as SplashFragment).requireActivity().finish()
                return Unit
            }
            6 -> {
                val fragment = target as PellaRiaMethodFragment
                val parent = fragment.parentFragment
                if (parent != null) {
                    // Returns the view model scoped to the parent fragment; a missing parent ends in
                    // the exception below.
                    return ViewModelProvider(parent).get(PellaRiaViewModel::class.java)
                }
                throw Exception("No Parent Fragment")
            }
            18 -> {
                (target as Dialog).dismiss()
                return Unit
            }
            else -> {
                val activity = target as WebViewInfoSubsActivity
                activity.finish()
                return Unit
            }
        }
    }
}
