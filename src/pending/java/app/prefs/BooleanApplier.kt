package app.prefs

import a1.i_2
import a1.p_2

/**
 * Every call hands the receiver and the fixed enabled flag to p_2.z.a.
 */
class BooleanApplier(val enabled: Boolean) : (i_2) -> Unit {
    override fun invoke(p1: i_2) {
        p_2.z.a(p1, enabled)
    }
}
