/*
 * Acts as a function object that, chosen by the integer kind, returns one of five values. These
 * are the fragment's arguments Bundle, the fragment itself, or the hosting activity's
 * ViewModelStore, default CreationExtras or default ViewModelProvider.Factory. The last three are
 * the inputs a ViewModelProvider takes, so they let a caller resolve a ViewModel scoped to the
 * activity rather than to the fragment.
 */
package app.recharge.args

import androidx.fragment.app.Fragment

class FragmentDependencyProvider(private val fragment: Fragment, private val kind: Int) :
    () -> Any {
    /**
     * Kinds with no branch, including negatives and values above 28, fall to else and return the
     * fragment.
     */
    override fun invoke(): Any = when (kind) {
        // Argument kinds throw IllegalStateException instead of returning null. For example, kind
        // 0 on a fragment created without setArguments throws, so callers never receive a null
        // Bundle.
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        1 -> fragment
        2 -> fragment
        3 -> fragment
        4 -> fragment
        5 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        6 -> fragment
        7 -> fragment
        // requireActivity throws IllegalStateException when the fragment is not attached, so kinds
        // 8 to 10 and 13 to 15 only work on an attached fragment.
        8 -> fragment.requireActivity().viewModelStore
        9 -> fragment.requireActivity().defaultViewModelCreationExtras
        10 -> fragment.requireActivity().defaultViewModelProviderFactory
        11 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        12 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        13 -> fragment.requireActivity().viewModelStore
        14 -> fragment.requireActivity().defaultViewModelCreationExtras
        15 -> fragment.requireActivity().defaultViewModelProviderFactory
        16 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        17 -> fragment
        18 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        19 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        20 -> fragment
        21 -> fragment
        22 -> fragment
        23 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        24 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        25 -> fragment
        26 -> fragment
        27 -> fragment
        28 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        else -> fragment
    }
}
