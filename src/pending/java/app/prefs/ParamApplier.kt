package app.prefs

import a1.i_2
import a1.p_2

/**
 * Stateless: every call passes p_2.e with Unit to d on the receiver.
 */
object ParamApplier : (i_2) -> Unit {
    override fun invoke(p1: i_2) {
        p1.d(p_2.e, Unit)
    }
}
