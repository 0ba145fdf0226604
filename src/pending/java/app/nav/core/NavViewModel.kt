/*
 * Keeps named ViewModelStores while this ViewModel lives. When it is cleared, it clears each store
 * and then empties the map, so no store is cleared twice. toString lists the store names in
 * insertion order, which mutableMapOf preserves.
 */
package app.nav.core

import androidx.fragment.app.j0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * A ViewModel that holds ViewModelStores keyed by name and clears them all
 * when it is cleared itself.
 */
internal class NavViewModel : ViewModel() {
    private val viewModelStores = mutableMapOf<String, ViewModelStore>()

    override fun onCleared() {
        viewModelStores.values.forEach { viewModelStore ->
            viewModelStore.clear()
        }
        viewModelStores.clear()
    }

    internal companion object {
        val Factory = j0_2(2)
    }

    override fun toString(): String {
        // Example: NavControllerViewModel{1b2c3d} ViewModelStores (a, b). With no stores, the
        // parentheses are empty.
        val sb = StringBuilder()
        sb.append("NavControllerViewModel").append('{')
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("}")
        sb.append(" ViewModelStores (")
        val viewModelStoreNames = viewModelStores.keys.iterator()
        while (viewModelStoreNames.hasNext()) {
            sb.append(viewModelStoreNames.next())
            if (viewModelStoreNames.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }
}
