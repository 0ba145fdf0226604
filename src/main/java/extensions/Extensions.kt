package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object Extensions {
    /** The fragment's nav controller, or null when it sits in no NavHostFragment. */
    @JvmStatic
    fun findNavControllerOrNull(fragment: Fragment): NavController? =
        try {
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }
}
