/*
 * Presents a MapBuilder's keys as a mutable, serializable set: lookups, size and removal go to the
 * builder, iteration uses MapIterator in key mode, and add inserts through addKey. The no-argument
 * constructor creates a fresh builder, and EMPTY wraps MapBuilder.EMPTY.
 */
package app.util.hashmap

import java.io.Serializable

class KeySet<K, V>(
  private val backing: MapBuilder<K, V>,
) : AbstractMutableSet<K>(), Serializable {

  constructor() : this(MapBuilder())

  override fun add(element: K): Boolean {
    val map = backing
    // addKey's result is treated as a slot index, and only a non-negative result reports true.
    val result = map.addKey(element) >= 0
    return result
  }

  override fun addAll(elements: Collection<K>): Boolean {
    val map = backing
    map.checkIsMutable()

    val result = super.addAll(elements)
    return result
  }

  override val size: Int
    get() {
      val result = backing
      return result.size
    }

  override fun clear() {
    val result = backing
    result.clear()
  }

  override fun contains(element: K): Boolean {
    val map = backing
    val result = map.containsKey(element)
    return result
  }

  override fun isEmpty(): Boolean {
    val map = backing
    return map.isEmpty()
  }

  @Suppress("UNCHECKED_CAST")
  override fun iterator(): MutableIterator<K> {
    return MapIterator(backing, 1) as MutableIterator<K>
  }

  override fun remove(element: K): Boolean {
    val map = backing
    map.checkIsMutable()
    // findKey returns a negative value when the key is absent; nothing is removed then, and the
    // method returns false.
    val valueIndex = map.findKey(element)

    val result = if (valueIndex < 0) {
      false
    } else {
      map.removeAt(valueIndex)
      true
    }
    return result
  }

  override fun removeAll(elements: Collection<K>): Boolean {
    val map = backing
    map.checkIsMutable()

    val result = super.removeAll(elements)
    return result
  }

  override fun retainAll(elements: Collection<K>): Boolean {
    val map = backing
    map.checkIsMutable()

    val result = super.retainAll(elements)
    return result
  }

  companion object {
    val EMPTY: KeySet<Any, Any> = KeySet(MapBuilder.EMPTY)
  }
}
