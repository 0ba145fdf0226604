/*
 * Holds four shared one-argument function objects. Kinds 0 and 1 ignore their argument and return
 * FocusRequest.DEFAULT, while kind 2 and every higher kind cast the argument to FocusNode and
 * return FocusSearch.performFocus on it.
 */
package app.state

import app.ui2.FocusSearch

import kotlin.jvm.internal.Lambda

/**
 * arity is handed to Lambda; all four companion instances use 1.
 */
class ModifierCompanion(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> FocusRequest.DEFAULT
            1 -> FocusRequest.DEFAULT
            2 -> FocusSearch.performFocus(value as FocusNode)
            else -> FocusSearch.performFocus(value as FocusNode)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_REQUEST = ModifierCompanion(1, 0)

        @JvmField
        val DEFAULT_REQUEST_OTHER = ModifierCompanion(1, 1)

        @JvmField
        val NODE_FOCUS = ModifierCompanion(1, 2)

        @JvmField
        val NODE_FOCUS_OTHER = ModifierCompanion(1, 3)
    }
}
