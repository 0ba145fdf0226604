package app.ui2

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a binding's views up under its root: the view with the given id in the root's tree, the
 * root itself excluded, or null.
 */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun find(rootView: View, id: Int): View? = findChildViewById(rootView, id)

    @JvmStatic
    fun findView(rootView: View, id: Int): View? = findChildViewById(rootView, id)
}
