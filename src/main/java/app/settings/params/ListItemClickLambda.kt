package app.settings.params

import kotlin.jvm.internal.Lambda

/**
 * Click handler that passes the item at [index] of [items] to [onItemClick].
 */
class ListItemClickLambda(
    @JvmField val index: Int,
    @JvmField val mode: Int,
    @JvmField val items: List<Any?>,
    @JvmField val onItemClick: Function1<Any?, Unit>,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Throws IndexOutOfBoundsException if the list shrank below index since creation.
        val item = items[index]
        // mode is unused here; only index and items pick the value passed.
        onItemClick(item)
        return Unit
    }
}
