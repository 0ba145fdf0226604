package com.welnevo.xmartplace.ui.screen.mgm

import androidx.fragment.app.Fragment

class FragmentStateProvider(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Any {

    // kind selects the value to supply: the fragment's arguments, the activity's
    // view model store, creation extras or factory, or the fragment itself.
    override fun invoke(): Any {
        return when (kind) {
            // These kinds need the fragment's arguments; a fragment created without them throws
            // here instead of returning null.
            0, 2, 4, 5, 6, 8, 10, 14, 16, 25, 26 ->
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            // Activity-scoped values use requireActivity, so calling before attach or after detach
            // throws.
            18, 22 -> fragment.requireActivity().viewModelStore
            19, 23 -> fragment.requireActivity().defaultViewModelCreationExtras
            20, 24 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
