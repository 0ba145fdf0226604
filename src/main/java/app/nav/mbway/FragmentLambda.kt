/*
 * A zero-argument provider that returns, by caseIndex, one of three things. Indices 0 to 2 return
 * the hosting activity's ViewModel store, creation extras or factory. Indices 5 and 8 to 11 return
 * the fragment itself. Indices 3, 4, 6, 7 and any unlisted index return the fragment's arguments.
 */
package app.nav.mbway

import androidx.fragment.app.Fragment

class FragmentLambda(
    private val fragment: Fragment,
    private val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // cases 0 to 2 work only after attachment.
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            // Null arguments throw instead of returning null, so these cases never yield null.
            3 -> return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
            4 -> return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
            5 -> return fragment
            6 -> return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
            7 -> return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
            8 -> return fragment
            9 -> return fragment
            10 -> return fragment
            11 -> return fragment
            else -> return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
