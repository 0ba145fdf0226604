/*
 * A function object whose role depends on kind: kind 0, the secondary constructor's default, fills
 * a LazyListScope with one row per item, and other kinds treat the argument as an index and pass
 * items[index] to onItemClick.
 */
package app.settings.params

import androidx.compose.foundation.lazy.LazyListScope

class ListContentBuilder(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
) : (Any?) -> Unit {

    constructor(items: ArrayList<*>, onItemClick: (Any?) -> Unit) : this(0, items, onItemClick)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val size = items.size
                val content = LazyItemContent(0, items, onItemClick)
                scope.items(size) { index -> content(index) }
            }

            else -> {
                val index = (value as Number).toInt()
                onItemClick(items[index])
            }
        }
    }
}
