/*
 * Sequence that stores one element source and an integer kind, and on each call to iterator casts
 * the source to the type that kind expects and opens an iterator over it; a source of the wrong
 * type makes the cast throw.
 */
package app.iteration

import android.view.ViewGroup
import androidx.core.view.iterator as ViewIterator
import java.io.BufferedReader

// kind selects where the elements come from
class SourceSequence : Sequence<Any?> {
    val kind: Int
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    constructor(reader: BufferedReader) {
        kind = 2
        source = reader
    }

    override fun iterator(): Iterator<Any?>
    {
        // Kinds 0 to 3 build a new iterator per call, but any other kind hands back the stored
        // iterator itself, so that sequence can be walked only once.
        return when (kind) {
            0 -> (source as Iterable<*>).iterator()
            1 -> (source as ViewGroup).ViewIterator()
            2 -> (source as BufferedReader).lineSequence().iterator()
            3 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
            else -> source as Iterator<*>
        }
    }
}
