/*
 * One iterator over a MapBuilder's slots serves the entry, key and value views. Every branch takes
 * the current index and throws NoSuchElementException once the index reaches capacity. It then
 * records the index as lastResultIndex and steps past it before calling moveNext.
 */
package app.util.hashmap

import java.util.NoSuchElementException

// kind selects what next() yields: 0 entries, 1 keys, otherwise values
class MapIterator<K, V>(
  map: MapBuilder<K, V>,
  private val kind: Int,
) : MapIteratorBase<K, V>(map), MutableIterator<Any?> {

  override fun next(): Any? {
    return when (kind) {
      0 -> {
        checkNext()
        val c = map.capacity
        val resultIndex =
          if (index < c) index else throw NoSuchElementException()

        index = resultIndex + 1
        lastResultIndex = resultIndex
        val current = MapEntry(map, resultIndex)
        moveNext()
        current
      }

      1 -> {
        checkNext()
        val c = map.capacity
        val resultIndex =
          if (index < c) index else throw NoSuchElementException()

        index = resultIndex + 1
        lastResultIndex = resultIndex
        val current = map.keysArray[resultIndex]
        moveNext()
        current
      }

      else -> {
        checkNext()
        val c = map.capacity
        val resultIndex =
          if (index < c) index else throw NoSuchElementException()

        index = resultIndex + 1
        lastResultIndex = resultIndex
        val valuesArray = map.valuesArray!!
        val idx = lastResultIndex
        val current: Any? = valuesArray[idx]
        moveNext()
        current
      }
    }
  }
}
