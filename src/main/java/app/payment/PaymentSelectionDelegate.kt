package app.payment

import kotlin.properties.ObservableProperty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

// kind 0 observes the item set, any other kind observes the selected item
class PaymentSelectionDelegate<T>(
    private val kind: Int,
    private val adapter: PaymentMethodAdapter,
    initialValue: T
) : ObservableProperty<T>(initialValue) {

    /**
     * Set changes redraw the whole list; selection changes redraw just the rows affected.
     */
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (kind) {
            0 -> {
                // Casts only; a non-Set value here would throw.
                newValue as Set<*>
                oldValue as Set<*>
                adapter.notifyDataSetChanged()
            }
            else -> {
                // Either side may be null, for no selection.
                newValue as ChargeItem?
                oldValue as ChargeItem?
                MainScope().launch {
                    // Refresh the rows of the previous and the new selection
                    for (item in listOf(oldValue, newValue)) {
                        // Null or removed items give -1 and are skipped.
                        val position = adapter.items.indexOf(item)
                        if (position >= 0) adapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }
}
