package milestones.ui

import android.util.LruCache
import app.ui2.u6
import app.ui2.z6

/** A small cache of event descriptions by key; a missing one is built from its key. */
class s_2(maxSize: Int) : LruCache<u6, z6>(maxSize) {
    override fun create(key: u6): z6 = z6(key.eventId)

    fun o(key: Any): Any = get(key as u6)!!
}
