package app.iteration

import android.view.ViewGroup
import builders.SequenceBuilder
import io.LinesIterator
import java.io.BufferedReader

// kind selects where the elements come from
class SourceSequence : Sequence<Any?> {
    val kind: Int
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * A reader always uses kind 2 and yields its lines through LinesIterator.
     */
    constructor(reader: BufferedReader) {
        kind = 2
        source = reader
    }

    override fun iterator(): Iterator<Any?>
    {
        // Any kind other than 0 to 3 takes source as an iterator already, so a second iteration
        // gets that same, already consumed iterator.
        return when (kind) {
            0 -> (source as Iterable<*>).iterator()
            1 -> ViewIterator(source as ViewGroup, 1)
            2 -> LinesIterator(this)
            3 -> SequenceBuilder.iterator(source as Function2<*, *, *>)
            else -> source as Iterator<*>
        }
    }
}
