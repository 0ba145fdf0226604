package com.welnevo.xmartplace.ui.screen.informacion

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Callback that does nothing; [kind] only tells the shared instances apart. */
class UnitAction(arity: Int, val kind: Int) : Lambda<Unit>(arity), Function0<Unit> {
    companion object {
        @JvmField
        val UNIT_ACTION_DEFAULT = UnitAction(0, 0)
        @JvmField
        val UNIT_ACTION_ALT = UnitAction(0, 1)
    }

    /**
     * Both kinds do nothing; kind only keeps the two shared instances distinct.
     */
    override fun invoke() {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
