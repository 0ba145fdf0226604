/*
 * Returns, when invoked, the fragment itself for the listed action codes, otherwise its arguments,
 * throwing IllegalStateException when those are null.
 */
package app.card.options

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentArgumentsProvider(val fragment: Fragment, val action: Int) : Function0<Any> {
    override fun invoke(): Any = when (action) {
        3, 7, 9, 10, 15, 17, 18, 19, 22, 23, 25, 27, 28 -> fragment
        else -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
