/*
 * Gives a values collection over either a MapBuilder (kind 0) or a PersistentMapBuilder (kind 1),
 * casting the stored backing on each call. Size, clear and contains go straight to the backing.
 * Iteration uses MapIterator in value mode or PersistentMapValuesIterator. Kind 0 runs its
 * mutability check before every removal.
 */
package app.util.hashmap

import persistent.PersistentMapBuilder
import persistent.PersistentMapValuesIterator
import persistent.TrieNodeIterator
import persistent.TrieNodeIteratorBase

// kind 0 is a view of a MapBuilder, kind 1 of a PersistentMapBuilder
@Suppress("UNCHECKED_CAST")
class MapValues<K, V> private constructor(
  private val kind: Int,
  private val backing: Any,
) : AbstractMutableCollection<V>() {

  constructor(backing: MapBuilder<K, V>) : this(0, backing)

  constructor(backing: PersistentMapBuilder<K, V>) : this(1, backing)

  override val size: Int
    get() {
      return when (kind) {
        0 -> (backing as MapBuilder<K, V>).size
        else -> (backing as PersistentMapBuilder<K, V>).size
      }
    }

  /**
   * add throws for both kinds. addAll throws directly only for kind 0, while kind 1 uses the
   * inherited loop that calls add, so it also throws for any non-empty collection.
   */
  override fun add(element: V): Boolean {
    throw UnsupportedOperationException()
  }

  override fun addAll(elements: Collection<V>): Boolean {
    when (kind) {
      0 -> throw UnsupportedOperationException()
      else -> {
        val result = super.addAll(elements)
        return result
      }
    }
  }

  override fun clear() {
    return when (kind) {
      0 -> (backing as MapBuilder<K, V>).clear()
      else -> (backing as PersistentMapBuilder<K, V>).clear()
    }
  }

  override fun contains(element: V): Boolean {
    return when (kind) {
      0 -> (backing as MapBuilder<K, V>).containsValue(element)
      else -> (backing as PersistentMapBuilder<K, V>).containsValue(element)
    }
  }

  override fun isEmpty(): Boolean {
    when (kind) {
      0 -> {
        val map = backing as MapBuilder<K, V>
        val result = map.isEmpty()
        return result
      }
      else -> {
        // The inherited isEmpty compares size with zero, which reads the persistent builder's
        // size.
        val result = super.isEmpty()
        return result
      }
    }
  }

  override fun iterator(): MutableIterator<V> {
    return when (kind) {
      0 -> {
        val builder = backing as MapBuilder<K, V>
        MapIterator(builder, 2) as MutableIterator<V>
      }
      else -> {
        val arr = Array<TrieNodeIteratorBase>(8) { TrieNodeIterator(2) }
        PersistentMapValuesIterator(backing as PersistentMapBuilder<K, V>, arr) as MutableIterator<V>
      }
    }
  }

  /**
   * For kind 0, findValue locates a single slot, so only one entry is removed even when several
   * keys share the value; from {a=1, b=1}, removing 1 keeps one of them.
   */
  override fun remove(element: V): Boolean {
    when (kind) {
      0 -> {
        val map = backing as MapBuilder<K, V>
        map.checkIsMutable()
        val idx = map.findValue(element)
        return if (idx < 0) {
          false
        } else {
          map.removeAt(idx)
          true
        }
      }
      else -> {
        // The inherited remove walks the iterator and removes through it.
        val result = super.remove(element)
        return result
      }
    }
  }

  override fun removeAll(elements: Collection<V>): Boolean {
    return when (kind) {
      0 -> {
        val builder = backing as MapBuilder<K, V>
        builder.checkIsMutable()
        val result = super.removeAll(elements)
        result
      }
      else -> {
        val result = super.removeAll(elements)
        result
      }
    }
  }

  override fun retainAll(elements: Collection<V>): Boolean {
    return when (kind) {
      0 -> {
        val builder = backing as MapBuilder<K, V>
        builder.checkIsMutable()
        val result = super.retainAll(elements)
        result
      }
      else -> {
        val result = super.retainAll(elements)
        result
      }
    }
  }
}
