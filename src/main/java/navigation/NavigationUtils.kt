package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The navigation helpers of the older sign-up screens. */
object NavigationUtils {
    fun navController(fragment: Fragment) = fragment.findNavController()
}
