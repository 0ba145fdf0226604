/*
 * A live view of one MapBuilder slot: key and value are read from the builder's arrays at index on
 * every access, so they follow later writes to that slot. equals matches any Map.Entry with an
 * equal key and value.
 */
package app.util.hashmap

class MapEntry<K, V>(
  private val map: MapBuilder<K, V>,
  private val index: Int,
) : MutableMap.MutableEntry<K, V> {

  override val key: K get() = map.keysArray[index]
  override val value: V get() {
    val map = map
    val result = map.valuesArray!!
    val value = result[index]
    return value
  }

  override fun equals(other: Any?): Boolean {
    val otherMap = other as? Map.Entry<*, *> ?: return false

    val a = otherMap.key
    val b: K = key
    val result = a == b

    return if (result) {
      val a = otherMap.value
      val b = value
      a == b
    } else false
  }

  /**
   * Null counts as 0; a key hash of 5 and a value hash of 3 give 5 xor 3 = 6.
   */
  override fun hashCode(): Int {
    val a = key
    val result = a?.hashCode()
    val k = result ?: 0

    val v = value
    val vResult = v?.hashCode()
    val vHash = vResult ?: 0

    return k xor vHash
  }

  @Suppress("UNCHECKED_CAST")
  override fun setValue(newValue: @UnsafeVariance V): V {
    val map = map
    map.checkIsMutable()
    val values = map.valuesArray
    if (values == null) {
      val keys = map.keysArray
      val size = keys.size
      if (size < 0) throw IllegalArgumentException("capacity must be non-negative.")
      map.valuesArray = arrayOfNulls<Any?>(size) as Array<V>
    }
    val valuesArr = map.valuesArray!!
    val idx = index
    val prev = valuesArr[idx]
    val newVal = newValue
    valuesArr[idx] = newVal
    return prev
  }

  override fun toString(): String {
    val key = key
    val value = value
    val sb = StringBuilder()
    sb.append(key)
    sb.append('=')
    sb.append(value ?: "null")
    return sb.toString()
  }
}
