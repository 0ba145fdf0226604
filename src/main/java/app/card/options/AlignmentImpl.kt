package app.card.options

import androidx.fragment.app.Fragment

/** Posted after the card options' favourite flag flips: lays the screen out again (kind 0). */
class AlignmentImpl(val fragment: Fragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.view?.requestLayout()
    }
}
