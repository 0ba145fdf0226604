package app.home

import androidx.lifecycle.LiveData

// Combines a changed value with the current value of the other source.
// Kind 0 puts the changed value first in the pair, any other kind puts it second.
class LiveDataPairer : (Any?) -> Unit {

    private val kind: Int

    private val target: PairObserver

    private val source: LiveData<Any>

    constructor(
        target: PairObserver,
        source: LiveData<Any>,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    /**
     * The other source's value may still be null before it first emits, so one side of the pair
     * can be null. For example, kind 0 with newValue 5 and source value 7 gives (5, 7), and kind 1
     * gives (7, 5).
     */
    override fun invoke(newValue: Any?) {
        when (this.kind) {
            0 -> {
                this.target.onPair(
                    Pair(
                        newValue,
                        this.source.value
                    )
                )
            }
            else -> {
                this.target.onPair(
                    Pair(
                        this.source.value,
                        newValue
                    )
                )
            }
        }
    }
}
