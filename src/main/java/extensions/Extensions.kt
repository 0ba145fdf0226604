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

/**
 * Keeps the field in view above [container] (the screen's bottom button) when the keyboard shrinks
 * [scrollView]: the content scrolls up by as much as the view lost.
 */
fun linkViewToScrollContainer(scrollView: android.widget.ScrollView, container: android.view.View) {
    scrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) scrollView.post { scrollView.smoothScrollBy(0, oldBottom - bottom + container.height) }
    }
}

/** Adds [onBack] as a back-press callback that lasts while [owner] is alive. */
fun androidx.activity.OnBackPressedDispatcher.addBackPressedCallback(owner: androidx.lifecycle.LifecycleOwner, onBack: () -> Unit) =
    addCallback(owner, object : androidx.activity.OnBackPressedCallback(true) { override fun handleOnBackPressed() = onBack() })
