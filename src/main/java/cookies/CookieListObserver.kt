/*
 * Property delegate for the adapter's cookie lists that reacts to every assignment: kind 0
 * triggers a full RecyclerView refresh, and any other kind pushes the adapter's current visible
 * items to its onCookiesChanged listener.
 */
package cookies

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CookieListObserver(
    initialValue: List<CookiesConditionsItem>,
    private val adapter: CookiesAdapter,
    private val kind: Int,
) : ObservableProperty<List<CookiesConditionsItem>>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<CookiesConditionsItem>,
        newValue: List<CookiesConditionsItem>
    ) {
        when (kind) {
            0 -> adapter.notifyDataSetChanged()

            else -> {
                adapter.onCookiesChanged(adapter.getVisibleItems())
            }
        }
    }
}
