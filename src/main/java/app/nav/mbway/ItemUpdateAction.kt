/*
 * Wraps one of three actions as a one-argument function. Kinds 0 and 1 cast the argument to
 * PayMethod, refresh the row at position in the stored adapter and hand the method to that
 * adapter's favorite handler. Kind 2, built by the collection constructor, inserts the stored
 * collection into the list argument at position.
 */
package app.nav.mbway

import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.api.models.user.PayMethod

// kind 0/1: refreshes the adapter row and forwards the method; else: inserts a collection into a list at position.
class ItemUpdateAction private constructor(
    private val kind: Int,
    private val position: Int,
    private val target: Any) : (Any?) -> Any {

    constructor(position: Int, collection: Collection<*>) : this(2, position, collection)

    constructor(adapter: RecyclerView.Adapter<*>, position: Int, kind: Int) : this(kind, position, adapter)

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val payMethod = p0 as PayMethod
                val adapter = target as PayMethodAdapter
                adapter.notifyItemChanged(position)
                adapter.onFavoriteClicked(payMethod)
            }
            1 -> {
                val payMethod = p0 as PayMethod
                val adapter = target as PaymentMethodsAdapter
                adapter.notifyItemChanged(position)
                adapter.onFavoriteButtonClicked(payMethod)
            }
            else -> {
                val list = p0 as MutableList<in Any?>
                // Returns the Boolean from addAll, so an empty collection gives false; the other
                // kinds return Unit.
                return list.addAll(position, target as Collection<*>)
            }
        }
        return Unit
    }
}
