/*
 * Keeps up to a fixed number of reusable instances in an array used as a stack: release pushes at
 * index size and acquire pops the top, so the last instance released is the first acquired.
 */
package app.pool

import androidx.core.util.Pools

open class ObjectPool<T : Any> : Pools.Pool<T> {

    val items: Array<Any?>
    var size = 0

    /**
     * Capacity is fixed here, and a full pool refuses further releases.
     */
    constructor(size: Int) {
        require(size > 0) {
            "The max pool size must be > 0"
        }
        this.items = arrayOfNulls(size)
    }

    constructor() {
        this.items = arrayOfNulls<Any>(DEFAULT_POOL_SIZE)
    }

    override fun acquire(): T? {
        return if (size > 0) {
            val lastIndex = size - 1
            @Suppress("UNCHECKED_CAST")
            val instance = items[lastIndex] as T
            items[lastIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        // Scans the stored slots by identity, so each release costs time linear in size; an equal
        // but distinct object is still accepted.
        check((0 until size).none { this.items[it] === instance }) {
            "Already in the pool!"
        }
        return if (size < this.items.size) {
            this.items[size] = instance
            ++size
            true
        } else {
            false
        }
    }

    // Stores without the duplicate check; ignored when the pool is full.
    fun add(instance: Any?) {
        if (size < this.items.size) {
            this.items[size] = instance
            ++size
        }
    }

    private companion object {
        private const val DEFAULT_POOL_SIZE = 256
    }
}
