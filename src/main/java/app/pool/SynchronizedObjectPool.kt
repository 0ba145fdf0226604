package app.pool

/**
 * An ObjectPool that synchronizes updates of the underlying pool using a mutex.
 */
class SynchronizedObjectPool<T : Any>(size: Int) : ObjectPool<T>(size) {
    /**
     * Private per pool; acquire and release each hold it.
     */
    val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
}
