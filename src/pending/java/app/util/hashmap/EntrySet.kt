/*
 * Exposes a MapBuilder's entries as a mutable set view. Reads, clear and removals go straight to
 * the builder, and iteration uses MapIterator in entry mode, which yields MapEntry objects bound
 * to the builder's slots. Adding entries throws UnsupportedOperationException.
 */
package app.util.hashmap

class EntrySet<K, V>(private val backing: MapBuilder<K, V>) :
  AbstractMapView<MutableMap.MutableEntry<K, V>>() {

  override val size: Int get() = backing.size

  override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun clear() {
    val result = backing
    result.clear()
  }

  override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    val map = backing
    val result = map.containsAllEntries(elements)
    return result
  }

  override fun containsEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
    val map = backing
    return map.containsEntry(element)
  }

  override fun isEmpty(): Boolean {
    val map = backing
    return map.isEmpty()
  }

  @Suppress("UNCHECKED_CAST")
  override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
    return MapIterator(backing, 0) as MutableIterator<MutableMap.MutableEntry<K, V>>
  }

  /**
   * Removes the entry only when the key is present and its stored value equals the entry's value;
   * for {a=1}, removing a=2 returns false and keeps a=1.
   */
  override fun removeEntry(element: MutableMap.MutableEntry<K, V>): Boolean {
    val map = backing
    map.checkIsMutable()

    val key = element.key
    val valueIndex = map.findKey(key)

    return if (valueIndex >= 0) {
      val valuesArray = map.valuesArray!!
      val current = valuesArray[valueIndex]
      val other = element.value
      if (current == other) {
        map.removeAt(valueIndex)
        true
      } else false
    } else false
  }

  /**
   * The builder's mutability check runs first, before the inherited removal walks the elements.
   */
  override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    val map = backing
    map.checkIsMutable()

    val result = super.removeAll(elements)

    return result
  }

  override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
    val map = backing
    map.checkIsMutable()

    val result = super.retainAll(elements)

    return result
  }
}
